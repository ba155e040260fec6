package mobi.garlavel.social.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.rest.content.User;

/**
 * Owns the signed-in session: the access token with its expiry and the cached profile, kept in
 * private preferences so the user stays signed in across launches. The user counts as signed in
 * while the token is present and not expired.
 */
@Singleton
public class AuthSessionManager {

	private static final String PREFS_NAME = "mobi.garlavel.social.auth.session";
	private static final String KEY_TOKEN = "access_token";
	private static final String KEY_EXPIRES_AT = "expires_at";
	private static final String KEY_REG_TYPE = "reg_type";
	private static final String KEY_USER = "user";

	private static volatile AuthSessionManager instance;

	private final StoredAuthSession session;

	@Inject
	public AuthSessionManager(Context context) {
		this.session = new StoredAuthSession(context);
		instance = this;
	}

	/**
	 * The manager of the running app; the first one created, or one made on the spot from the
	 * given context.
	 */
	public static AuthSessionManager init(Context context) {
		AuthSessionManager manager = instance;
		if (manager == null) {
			synchronized (AuthSessionManager.class) {
				manager = instance;
				if (manager == null) {
					manager = new AuthSessionManager(context);
				}
			}
		}
		return manager;
	}

	public static AuthSessionManager getInstance() {
		AuthSessionManager manager = instance;
		if (manager == null) {
			throw new IllegalStateException("AuthSessionManager is not created yet");
		}
		return manager;
	}

	public static AuthSessionBase getSession() {
		return getInstance().getAuthSession();
	}

	public AuthSessionBase getAuthSession() {
		return session;
	}

	/**
	 * The token for requests, or null when signed out or expired.
	 */
	@Nullable
	public String getToken() {
		return session.getAccessToken();
	}

	public boolean isUserLoggedIn() {
		return session.isValid();
	}

	public boolean isLoggedIn() {
		return isUserLoggedIn();
	}

	public boolean isAuthorized() {
		return isUserLoggedIn();
	}

	/**
	 * Whether the given id is the signed-in user's.
	 */
	public boolean isCurrentUser(@Nullable String userId) {
		String uid = session.getUid();
		return uid != null && TextUtils.equals(uid, userId);
	}

	public boolean isSessionUser(@Nullable String userId) {
		return isCurrentUser(userId);
	}

	public void updateEmail(String email) {
		session.setEmail(email);
		session.saveSession();
	}

	/**
	 * Signs out: forgets the token and the profile, here and in storage.
	 */
	public void clearSession() {
		session.clear();
		session.saveSession();
	}

	/**
	 * The session kept in private preferences: token, expiry and registration type, and the
	 * profile as JSON.
	 */
	private static final class StoredAuthSession extends AuthSessionBase {
		private static final Gson GSON = new Gson();

		@Nullable
		private User user;
		private boolean loading;

		StoredAuthSession(Context context) {
			super(context);
		}

		private SharedPreferences prefs() {
			return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		}

		@Override
		protected void loadSession() {
			SharedPreferences prefs = prefs();
			accessToken = prefs.getString(KEY_TOKEN, null);
			expiresAt = prefs.getLong(KEY_EXPIRES_AT, 0);
			regType = prefs.getInt(KEY_REG_TYPE, -1);
			String userJson = prefs.getString(KEY_USER, null);
			if (userJson != null) {
				try {
					User stored = GSON.fromJson(userJson, User.class);
					loading = true;
					setUserInfo(stored);
				} catch (JsonParseException e) {
					user = null;
				} finally {
					loading = false;
				}
			}
		}

		@Override
		public void setUserInfo(User user) {
			this.user = user;
			super.setUserInfo(user);
		}

		@Override
		public void setSession(User user, co.milavia.auth.rest.content.AccessToken accessToken, int regType) {
			this.user = user;
			super.setSession(user, accessToken, regType);
		}

		@Override
		public void clear() {
			user = null;
			super.clear();
		}

		@Override
		public void saveSession() {
			if (loading) {
				return;
			}
			if (user != null) {
				user.email = userInfo.email;
			}
			prefs().edit()
					.putString(KEY_TOKEN, accessToken)
					.putLong(KEY_EXPIRES_AT, expiresAt)
					.putInt(KEY_REG_TYPE, regType)
					.putString(KEY_USER, user != null ? GSON.toJson(user) : null)
					.apply();
		}
	}
}

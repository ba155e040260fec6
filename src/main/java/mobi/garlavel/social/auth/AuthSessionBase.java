/*
 * Keeps the signed-in user's access token, its expiry time, registration type and a profile
 * snapshot, and tells registered callbacks when they change. A subclass supplies loadSession and
 * saveSession, and the constructor loads. setAuthInfo, setSession and setUserInfo each copy
 * incoming data through applyAccessToken or applyUser, then save, then notify. Most getters hide
 * data behind isValid, which needs a non-null token whose expiry time has not passed.
 */
package mobi.garlavel.social.auth;

import android.content.Context;

import androidx.annotation.MainThread;

import co.milavia.auth.rest.content.AccessToken;
import co.milavia.bricks.Assert;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.model.UserInfo;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.util.DateUtils;

public abstract class AuthSessionBase {

    /**
     * A HashSet, so adding the same callback twice registers it once and notification order is not
     * fixed. A callback must not add or remove callbacks while being notified, because the loops
     * below iterate this set directly.
     */
    private final Set<AuthSessionCallback> callbacks;
    /**
     * Holds the application context, so the session does not keep the passed-in activity or
     * service alive.
     */
    private final Context context;
    protected String accessToken;
    protected long expiresAt;
    protected final UserInfo userInfo;
    protected int regType;

    /**
     * onInit and loadSession run before the subclass constructor body, so overrides must not rely
     * on subclass fields being set yet. callbacks and userInfo already exist by then.
     */
    protected AuthSessionBase(Context context) {
        this.context = context.getApplicationContext();
        this.userInfo = new UserInfo();

        callbacks = new HashSet<>();
        onInit();
        loadSession();
    }

    /**
     * A null token resets to the logged-out state: no token, regType -1 and expiresAt 0, which
     * makes isValid false.
     */
    private void applyAccessToken(AccessToken accessToken, int regType) {
        if (accessToken == null) {
            this.accessToken = null;
            this.regType = -1;
            this.expiresAt = 0;
        } else {
            this.accessToken = accessToken.getAccessToken();
            this.regType = regType;
            // Converts the relative lifetime to an absolute time: expiresIn of 3600 seconds read
            // at now = 1,000,000 ms gives 4,600,000 ms.
            this.expiresAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(accessToken.getExpiresIn());
        }
    }

    /**
     * Copies server profile fields into the shared userInfo object in place, so anyone holding
     * getUserInfo sees the change; null clears the listed fields.
     */
    private void applyUser(User user) {
        if (user == null) {
            userInfo.uid = null;
            userInfo.nick = null;
            userInfo.email = null;
            userInfo.avatarUrl = null;
            userInfo.smallAvatarUrl = null;
            userInfo.coverUrl = null;
            userInfo.bgColor = null;
            userInfo.isBanned = false;
            userInfo.isDeleted = false;
            userInfo.isVerified = false;
            userInfo.isPremium = false;
            userInfo.subscriptionsCount = 0;
            userInfo.isMessengerActive = false;
            userInfo.messengerToken = null;
            userInfo.isBlockedInMessenger = false;
            userInfo.isModerator = false;
            userInfo.isGarlaVelTeamMember = false;
            userInfo.haveUnnotifiedBans = false;
            // -1 marks an unknown birthday; isEmptyBirthDay tests for it.
            userInfo.birthDayTimestamp = -1;
            userInfo.sex = null;
            userInfo.about = null;
            userInfo.needAccountSetup = false;
        } else {
            userInfo.uid = user.id;
            userInfo.nick = user.nick;
            userInfo.email = user.email;
            userInfo.avatarUrl = user.getPhotoThumbMediumUrl();
            userInfo.smallAvatarUrl = user.getSmallAvatarUrl();
            userInfo.coverUrl = user.cover_url;
            userInfo.bgColor = user.getPhotoBgColor();
            userInfo.isBanned = user.is_banned;
            userInfo.isDeleted = user.is_deleted;
            userInfo.isVerified = user.is_verified;
            userInfo.isPremium = user.isUserPremium();
            userInfo.subscriptionsCount = user.num.subscriptions;
            userInfo.phone = user.phone;
            userInfo.isMessengerActive = user.messenger_active;
            userInfo.messengerToken = user.messenger_token;
            userInfo.isBlockedInMessenger = user.is_blocked_in_messenger;
            userInfo.isModerator = user.is_moderator;
            userInfo.isGarlaVelTeamMember = user.is_garlavel_team_member;
            userInfo.haveUnnotifiedBans = user.have_unnotified_bans;
            userInfo.birthDayTimestamp = DateUtils.getMillisFromDateOnly(user.birth_date);
            userInfo.sex = user.sex;
            userInfo.haveUnnotifiedStrikes = user.have_unnotified_strikes;
            userInfo.about = user.about;
            userInfo.needAccountSetup = user.needAccountSetup;
            userInfo.haveUnseenRatings = user.haveUnseenRatings;
            userInfo.haveUnseenAchievements = user.haveUnseenAchievements;
            userInfo.totalSmiles = user.num.total_smiles;
            userInfo.hometown = user.hometown;
            userInfo.location = user.location;
        }
    }

    public void addCallback(AuthSessionCallback callback) {
        callbacks.add(callback);
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Also needs messenger to be active on the profile; canUseNewChat below drops that check.
     */
    public boolean canUseMessenger() {
        return isValid() && !isBlockedInMessenger() && getUserInfo().isMessengerActive;
    }

    public boolean canUseNewChat() {
        return isValid() && !isBlockedInMessenger();
    }

    /**
     * Logs out in memory and sends only onSessionUpdate. saveSession is not called here, so the
     * stored copy stays as it was until the next save.
     */
    public void clear() {
        regType = -1;
        accessToken = null;
        expiresAt = 0;
        userInfo.uid = null;
        userInfo.nick = null;
        userInfo.email = null;
        userInfo.avatarUrl = null;
        userInfo.smallAvatarUrl = null;
        userInfo.coverUrl = null;
        userInfo.bgColor = null;
        userInfo.isBanned = false;
        userInfo.isDeleted = false;
        userInfo.isVerified = false;
        userInfo.subscriptionsCount = 0;
        userInfo.isMessengerActive = false;
        userInfo.messengerToken = null;
        userInfo.isBlockedInMessenger = false;
        userInfo.isModerator = false;
        userInfo.isGarlaVelTeamMember = false;
        userInfo.haveUnnotifiedBans = false;
        userInfo.birthDayTimestamp = -1;
        userInfo.sex = null;
        userInfo.about = null;
        userInfo.needAccountSetup = false;
        userInfo.haveUnseenAchievements = false;
        userInfo.haveUnseenRatings = false;
        userInfo.totalSmiles = 0;
        userInfo.hometown = null;
        userInfo.location = null;

        for (AuthSessionCallback callback : callbacks) {
            callback.onSessionUpdate(this);
        }
    }

    /**
     * Returns null once the token expires, even though the field still holds it.
     */
    public String getAccessToken() {
        return isValid() ? accessToken : null;
    }

    public long getBirthDayTimestamp() {
        return isValid() ? userInfo.birthDayTimestamp : -1;
    }

    public String getEmail() {
        return isValid() ? userInfo.email : null;
    }

    public String getNick() {
        return isValid() ? userInfo.nick : null;
    }

    public String getPhone() {
        return isValid() ? userInfo.phone : null;
    }

    public String getPhotoUrl() {
        return isValid() ? userInfo.avatarUrl : null;
    }

    /**
     * Not gated by isValid: returns -1 after clear or after a null token.
     */
    public int getRegType() {
        return regType;
    }

    public String getSex() {
        return isValid() ? userInfo.sex : null;
    }

    public String getUid() {
        return isValid() ? userInfo.uid : null;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * These flag reads use userInfo directly and, unlike the getters above, do not check isValid.
     */
    public boolean hasSubscriptions() {
        return userInfo.getSubscriptionsCount() > 0;
    }

    public boolean haveUnnotifiedBans() {
        return userInfo.haveUnnotifiedBans();
    }

    public boolean haveUnnotifiedStrikes() {
        return userInfo.haveUnnotifiedStrikes();
    }

    public boolean haveUnseenAchievements() {
        return userInfo.haveUnseenAchievements;
    }

    public boolean haveUnseenRatings() {
        return userInfo.haveUnseenRatings;
    }

    public boolean isBannedOrDeleted() {
        return isValid() && (userInfo.isBanned || userInfo.isDeleted);
    }

    public boolean isBlockedInMessenger() {
        return isValid() && userInfo.isBlockedInMessenger;
    }

    /**
     * Also true whenever the session is invalid, because getBirthDayTimestamp then returns -1.
     */
    public boolean isEmptyBirthDay() {
        return getBirthDayTimestamp() == -1;
    }

    public boolean isNeedAccountSetup() {
        return userInfo.needAccountSetup;
    }

    /**
     * Strict comparison: with expiresAt 5000, a check at 4999 ms passes and one at 5000 ms fails.
     */
    public boolean isValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public boolean isVerified() {
        return isValid() && userInfo.isVerified;
    }

    /**
     * Hook run from the constructor before loadSession; empty by default.
     */
    protected void onInit() {
    }

    protected abstract void loadSession();

    public void removeCallback(AuthSessionCallback callback) {
        callbacks.remove(callback);
    }

    public abstract void saveSession();

    /**
     * Order matters: state is applied and saved before callbacks run, so a callback that reads the
     * session sees the new values. Only onAuthInfoUpdate is sent.
     */
    @MainThread
    public void setAuthInfo(AccessToken accessToken, int regType) {
        Assert.assertRunOnMainThread();

        applyAccessToken(accessToken, regType);
        saveSession();

        for (AuthSessionCallback callback : callbacks) {
            callback.onAuthInfoUpdate(this);
        }
    }

    public void setEmail(String email) {
        if (userInfo != null) {
            userInfo.email = email;
        }
    }

    /**
     * Each callback gets onAuthInfoUpdate and then onSessionUpdate before the next callback is
     * notified.
     */
    @MainThread
    public void setSession(User user, AccessToken accessToken, int regType) {
        Assert.assertRunOnMainThread();

        applyAccessToken(accessToken, regType);
        applyUser(user);
        saveSession();

        for (AuthSessionCallback callback : callbacks) {
            callback.onAuthInfoUpdate(this);
            callback.onSessionUpdate(this);
        }
    }

    /**
     * Has no main-thread check, and passes the given User, possibly null, to onProfileInfoUpdate
     * rather than the session itself.
     */
    public void setUserInfo(User user) {
        applyUser(user);
        saveSession();

        for (AuthSessionCallback callback : callbacks) {
            callback.onProfileInfoUpdate(user);
        }
    }

    /**
     * Default methods are no-ops, so a listener overrides only the events it needs.
     */
    public interface AuthSessionCallback {

        default void onAuthInfoUpdate(AuthSessionBase info) {
        }

        default void onProfileInfoUpdate(User user) {
        }

        default void onSessionUpdate(AuthSessionBase info) {
        }
    }
}

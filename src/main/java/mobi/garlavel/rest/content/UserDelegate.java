package mobi.garlavel.rest.content;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Reads derived values off a user: the nick colour, the achievements level, the block kind.
 */
public final class UserDelegate {

	public static final String BLOCK_TYPE_INSTALLATION = "installation";

	private UserDelegate() {
	}

	/**
	 * The nick colour as a colour int, or null when the user has none or it can't be parsed.
	 */
	@Nullable
	public static Integer getNicknameColor(@Nullable User user) {
		String hex = user != null ? user.nicknameColor : null;
		if (TextUtils.isEmpty(hex)) {
			return null;
		}
		try {
			return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * The nick colour as the server sends it, without a leading '#', or "" when there is none.
	 */
	public static String getNicknameColorHex(@Nullable User user) {
		String hex = user != null ? user.nicknameColor : null;
		if (TextUtils.isEmpty(hex)) {
			return "";
		}
		return hex.startsWith("#") ? hex.substring(1) : hex;
	}

	public static boolean isRatingShown(@Nullable User user) {
		return user != null && user.rating != null && !user.rating.is_hidden;
	}

	public static String getFormattedUserCurrentLevel(User user) {
		return user.rating != null ? String.valueOf(user.rating.current_level) : "";
	}

	/**
	 * True when the block covers every account of the user's installation, not only this one.
	 */
	public static boolean isUserBlockedByInstallation(User user) {
		return TextUtils.equals(user.block_type, BLOCK_TYPE_INSTALLATION);
	}
}

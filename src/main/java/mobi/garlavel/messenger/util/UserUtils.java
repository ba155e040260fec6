package mobi.garlavel.messenger.util;

import androidx.annotation.Nullable;

import mobi.garlavel.social.auth.AuthSessionManager;

/**
 * Questions about users of the messenger.
 */
public final class UserUtils {

    private UserUtils() {
    }

    /**
     * True when the id is the signed-in user's; a null id never is.
     */
    public static boolean isCurrentUser(@Nullable String userId) {
        return AuthSessionManager.getInstance().isCurrentUser(userId);
    }
}

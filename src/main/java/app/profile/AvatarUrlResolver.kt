/*
 * Chooses the image URL shown for a user's avatar and thumbnails. When the store safe mode
 * criterion is enabled, users other than the signed-in one get a stock placeholder, picked from a
 * fixed list by a hash of their uid. The signed-in user keeps their real avatar. In safe mode the
 * three thumbnail methods fall back to resolveUserAvatar, so in that mode they never return a
 * size-specific thumbnail URL.
 */
package app.profile

import kotlin.math.abs
import safemode.StoreSafeModeCriterion
import mobi.garlavel.model.UserInfo
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthSessionManager
import javax.inject.Inject

class AvatarUrlResolver @Inject constructor(private val authSessionManager: AuthSessionManager,
                        private val storeSafeModeCriterion: StoreSafeModeCriterion) {

    /**
     * Holds exactly 20 entries, and the modulus in pickPlaceholderUrl relies on that count.
     * Changing the count without changing that 20 would leave entries unused or index past the
     * end.
     */
    private val placeholderUrls: Array<String> = arrayOf(
            "https://images.example/user_photos/placeholder_01.jpg",
            "https://images.example/user_photos/placeholder_02.jpg",
            "https://images.example/user_photos/placeholder_03.jpg",
            "https://images.example/user_photos/placeholder_04.jpg",
            "https://images.example/user_photos/placeholder_05.jpg",
            "https://images.example/user_photos/placeholder_06.jpg",
            "https://images.example/user_photos/placeholder_07.jpg",
            "https://images.example/user_photos/placeholder_08.jpg",
            "https://images.example/user_photos/placeholder_09.jpg",
            "https://images.example/user_photos/placeholder_10.jpg",
            "https://images.example/user_photos/placeholder_11.jpg",
            "https://images.example/user_photos/placeholder_12.jpg",
            "https://images.example/user_photos/placeholder_13.jpg",
            "https://images.example/user_photos/placeholder_14.jpg",
            "https://images.example/user_photos/placeholder_15.jpg",
            "https://images.example/user_photos/placeholder_16.jpg",
            "https://images.example/user_photos/placeholder_17.jpg",
            "https://images.example/user_photos/placeholder_18.jpg",
            "https://images.example/user_photos/placeholder_19.jpg",
            "https://images.example/user_photos/placeholder_20.jpg"
    )

    private fun pickPlaceholderUrl(urls: Array<String>, uid: String?): String {
        // The remainder lies in -19..19 and abs maps it into 0..19, so the same uid always yields
        // the same placeholder. For example, a hash of -45 gives -5, then index 5. A null uid
        // hashes to 0 and gets the first entry.
        return urls[abs(uid.hashCode() % 20)]
    }

    fun resolveUserInfoUrl(userInfo: UserInfo?): String? {
        return userInfo
                ?.let {
                    // isCurrentUser is asked first, so the safe mode check only runs for other
                    // users. A null userInfo gives null without either check.
                    if (!authSessionManager.isCurrentUser(it.uid) && storeSafeModeCriterion.isEnabled()) {
                        pickPlaceholderUrl(placeholderUrls, it.uid)
                    } else {
                        it.avatarUrl
                    }
                }
    }

    fun resolveUserAvatar(user: User?): String? {
        return user
                ?.let {
                    if (!authSessionManager.isCurrentUser(it.uid) && storeSafeModeCriterion.isEnabled()) {
                        pickPlaceholderUrl(placeholderUrls, it.uid)
                    } else {
                        it.avatarUrl
                    }
                }
    }

    fun resolveLargeThumb(user: User?): String? {
        // In safe mode the signed-in user gets avatarUrl instead of this thumbnail, and everyone
        // else gets a placeholder.
        return if (storeSafeModeCriterion.isEnabled()) {
            resolveUserAvatar(user)
        } else {
            user?.photoThumbLargeUrl
        }
    }

    fun resolveMediumThumb(user: User?): String? {
        return if (storeSafeModeCriterion.isEnabled()) {
            resolveUserAvatar(user)
        } else {
            user?.photoThumbMediumUrl
        }
    }

    fun resolveSmallThumb(user: User?): String? {
        return if (storeSafeModeCriterion.isEnabled()) {
            resolveUserAvatar(user)
        } else {
            user?.photoThumbSmallUrl
        }
    }
}

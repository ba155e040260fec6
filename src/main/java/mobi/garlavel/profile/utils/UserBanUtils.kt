/*
 * Checks a user's ban list for content bans, and both public checks share one predicate that maps
 * each ban's raw type through BanType.
 */
package mobi.garlavel.profile.utils

import mobi.garlavel.bans.BanType
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserBan

object UserBanUtils {
    @JvmStatic
    fun isUserHasContentCreationBan(user: User): Boolean {
        return user.bans.any { ContentBanPredicate.isContentBan(it) }
    }

    @JvmStatic
    fun getContentCreationBanTime(user: User): Long? {
        // Uses the first content ban in list order, and gives null when the user has none.
        return user.bans.firstOrNull { ContentBanPredicate.isContentBan(it) }?.dateUntilSec
    }

    private object ContentBanPredicate {

        fun isContentBan(userBan: UserBan): Boolean {
            return userBan.type.let { BanType.getTypeByValue(it) } == BanType.CONTENT
        }
    }
}

/*
 * Converts a stored UserInfo into a rest User by copying fields one by one into a new User. The
 * avatar URLs and background colour are nested into a new UserPhoto, and the smile total into a
 * new UserStat. The birth timestamp becomes a date-only string, with -1 meaning none. Any User
 * field not assigned here keeps its default.
 */
package mobi.garlavel.profile.wizard.utils

import mobi.garlavel.model.UserInfo
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserPhoto
import mobi.garlavel.rest.content.UserStat
import mobi.garlavel.util.DateUtils

object UserInfoUtils {

    fun covertTo(userInfo: UserInfo): User {
        val user = User()

        user.id = userInfo.uid

        user.nick = userInfo.nick

        user.photo = UserPhoto().also {
            // The inner it shadows the photo and writes into the thumb object the new UserPhoto
            // already holds, rather than a new one.
            it.thumb.also {
                it.medium_url = userInfo.avatarUrl
                it.small_url = userInfo.smallAvatarUrl
            }

            // This it is the UserPhoto again, since the inner also block has closed.
            it.bg_color = userInfo.bgColor
        }

        user.cover_url = userInfo.coverUrl

        user.email = userInfo.email

        user.about = userInfo.about

        user.is_banned = userInfo.isBanned

        user.is_deleted = userInfo.isDeleted

        user.is_verified = userInfo.isVerified

        user.setSubscriptionsCount(userInfo.subscriptionsCount)

        user.phone = userInfo.phone

        user.messenger_active = userInfo.isMessengerActive

        user.messenger_token = userInfo.messengerToken

        user.is_blocked_in_messenger = userInfo.isBlockedInMessenger

        user.is_moderator = userInfo.isModerator

        user.is_garlavel_team_member = userInfo.isGarlaVelTeamMember

        user.have_unnotified_bans = userInfo.haveUnnotifiedBans

        user.have_unnotified_strikes = userInfo.haveUnnotifiedStrikes

        user.haveUnseenAchievements = userInfo.haveUnseenAchievements

        user.haveUnseenRatings = userInfo.haveUnseenRatings

        val birthDay = userInfo.birthDayTimestamp
        // -1 gives null; any other value, including 0, is formatted as a date.
        user.birth_date = if (birthDay != -1L) {
            DateUtils.formatDateOnly(birthDay)
        } else {
            null
        }

        user.sex = userInfo.sex

        user.needAccountSetup = userInfo.needAccountSetup

        // num is always non-null for converted users, so bindSmilesCount in the item binder shows
        // a count instead of clearing the text.
        user.num = UserStat().also {
            it.total_smiles = userInfo.totalSmiles
        }

        user.hometown = userInfo.hometown

        user.location = userInfo.location

        return user
    }
}

/*
 * Gathers a user's profile text, relationship and moderation flags, counters and nested
 * sub-objects into one mutable value that Room can persist. Each @Embedded object is flattened
 * into columns of the same row, with its field names appended to the prefix and no separator, so a
 * field x of photo becomes column photox. Every property has a default, so the class can be built
 * with no arguments.
 */
package mobi.garlavel.data.entity_new

import androidx.room.Embedded
import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.UserBanListConverter

/**
 * Room cannot store a List in a column, so this converter maps bans to and from a single column
 * value; declared on the class, it covers this class's fields.
 */
@TypeConverters(UserBanListConverter::class)
class UserInfo(
    var nick: String? = null,
    var about: String? = null,
    var sex: String? = null,
    var birth_date: String? = null,
    var nicknameColor: String? = null,

    @Embedded(prefix = "photo")
    var photo: UserPhotoEntity? = null,
    var coverUrl: String? = null,
    var coverBgColor: String? = null,

    var isVerified: Boolean = false,
    var isBanned: Boolean = false,
    var isBlocked: Boolean = false,
    var isInSubscriptions: Boolean = false,
    var isInSubscribers: Boolean = false,
    var isDeleted: Boolean = false,
    var areYouBlocked: Boolean = false,
    var isModerator: Boolean = false,
    var isGarlaVelTeamMember: Boolean = false,
    var email: String? = null,
    var webUrl: String? = null,
    var totalPosts: Int = 0,
    var totalSmiles: Long = 0L,
    var phone: String? = null,
    var unconfirmedPhone: String? = null,
    var messagingPrivacyStatus: String? = null,
    var messengerToken: String? = null,
    var isPrivate: Boolean = false,
    var isBlockedInMessenger: Boolean = false,
    var isAvailableForChat: Boolean = false,
    var isMessengerActive: Boolean = false,
    var isSubscribedToUpdates: Boolean = false,
    var haveUnnotifiedBans: Boolean = false,
    var needAccountSetup: Boolean = false,
    var blockType: String? = null,
    var indirectlyBlockedUsersCount: Int = 0,
    var haveUnnotifiedStrikes: Boolean = false,
    var haveUnseenAchievements: Boolean = false,
    var haveUnseenRatings: Boolean = false,

    var hometown: String? = null,
    var location: String? = null,

    @Embedded(prefix = "social")
    var social: UserSocialsEntity? = null,

    @Embedded(prefix = "num")
    var num: UserStatEntity? = null,


    @Embedded(prefix = "userMemeExperience")
    var userMemeExperience: UserMemeExperienceEntity? = null,
    @Embedded(prefix = "mUserRatingEntity")
    var mUserRatingEntity: UserRatingEntity? = null,

    var bans: List<@JvmSuppressWildcards UserBanEntity>? = null,
    ) {
}

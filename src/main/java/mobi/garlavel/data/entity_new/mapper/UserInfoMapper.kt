/*
 * Converts a full user profile between the stored UserInfo and the REST User, in both directions.
 * Most fields are copied directly under a different name, such as areYouBlocked and
 * are_you_blocked. The nested parts (photo, socials, statistics, meme experience, rating and bans)
 * are handed to the sub-mappers this class creates once and keeps. The two directions cover the
 * same set of fields, except that no id is carried into UserInfo, so the id does not survive a
 * round trip.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.UserBanEntity
import mobi.garlavel.data.entity_new.UserInfo
import mobi.garlavel.data.entity_new.UserMemeExperienceEntity
import mobi.garlavel.data.entity_new.UserPhotoEntity
import mobi.garlavel.data.entity_new.UserRatingEntity
import mobi.garlavel.data.entity_new.UserSocialsEntity
import mobi.garlavel.data.entity_new.UserStatEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserBan

/**
 * Both type parameters are nullable, so either side may be absent, and both methods return null
 * for a null input.
 */
class UserInfoMapper : Mapper<UserInfo?, User?> {
    private val memeExperienceMapper: UserMemeExperienceEntityMapper
    private val bansMapper: ListMapper<UserBan, UserBanEntity>
    private val photoMapper: UserEntityPhotoMapper
    private val socialsMapper: UserEntitySocialsMapper
    private val statMapper: UserEntityStatMapper
    private val ratingMapper: UserRatingEntityMapper

    /**
     * Each sub-mapper is created here once and reused by every call to map and mapBack.
     */
    init {
        memeExperienceMapper = UserMemeExperienceEntityMapper()
        // Bans are a list, so the single-ban UserBanEntityMapper is wrapped in a ListMapper rather
        // than used directly.
        bansMapper = ListMapper(UserBanEntityMapper())
        photoMapper = UserEntityPhotoMapper()
        socialsMapper = UserEntitySocialsMapper()
        statMapper = UserEntityStatMapper()
        ratingMapper = UserRatingEntityMapper()
    }

    /**
     * Builds an empty User and sets each field from the entity. Nested objects go through their
     * sub-mappers, and the rest are copied directly.
     */
    override fun map(from: UserInfo?): User? {
        if (from == null) return null

        val userFullInfo = User()
        // UserInfo, as mapped here, has no id to read from, so the id is always set to an empty
        // string. A User that was stored and then read back therefore has lost its original id.
        userFullInfo.id = ""
        userFullInfo.nick = from.nick
        userFullInfo.about = from.about
        userFullInfo.sex = from.sex
        userFullInfo.birth_date = from.birth_date
        userFullInfo.nicknameColor = from.nicknameColor
        // The photo is set through setPhoto, unlike the direct assignments around it, after
        // photoMapper converts the stored photo.
        userFullInfo.setPhoto(photoMapper.map(from.photo))
        userFullInfo.are_you_blocked = from.areYouBlocked
        userFullInfo.is_banned = from.isBanned
        userFullInfo.is_blocked = from.isBlocked
        userFullInfo.is_deleted = from.isDeleted
        userFullInfo.is_in_subscriptions = from.isInSubscriptions
        userFullInfo.is_in_subscribers = from.isInSubscribers
        userFullInfo.cover_url = from.coverUrl
        userFullInfo.cover_bg_color = from.coverBgColor
        userFullInfo.is_verified = from.isVerified
        userFullInfo.email = from.email
        userFullInfo.web_url = from.webUrl
        userFullInfo.meme_experience = memeExperienceMapper.map(from.userMemeExperience)
        userFullInfo.total_posts = from.totalPosts
        userFullInfo.total_smiles = from.totalSmiles
        userFullInfo.social = socialsMapper.map(from.social)
        // num holds the statistics block. UserEntityStatMapper returns null when the entity has
        // none, so num is then null as well.
        userFullInfo.num = statMapper.map(from.num)
        userFullInfo.phone = from.phone
        userFullInfo.unconfirmed_phone = from.unconfirmedPhone
        userFullInfo.messaging_privacy_status = from.messagingPrivacyStatus
        userFullInfo.is_private = from.isPrivate
        userFullInfo.is_blocked_in_messenger = from.isBlockedInMessenger
        userFullInfo.is_available_for_chat = from.isAvailableForChat
        userFullInfo.messenger_active = from.isMessengerActive
        userFullInfo.messenger_token = from.messengerToken
        userFullInfo.is_subscribed_to_updates = from.isSubscribedToUpdates
        userFullInfo.have_unnotified_bans = from.haveUnnotifiedBans
        userFullInfo.indirectly_blocked_users_count = from.indirectlyBlockedUsersCount
        userFullInfo.block_type = from.blockType
        userFullInfo.have_unnotified_strikes = from.haveUnnotifiedStrikes
        userFullInfo.needAccountSetup = from.needAccountSetup
        userFullInfo.haveUnseenAchievements = from.haveUnseenAchievements
        userFullInfo.haveUnseenRatings = from.haveUnseenRatings
        // The stored ban list is converted element by element through the wrapped
        // UserBanEntityMapper.
        userFullInfo.bans = bansMapper.map(from.bans)
        userFullInfo.is_garlavel_team_member = from.isGarlaVelTeamMember
        userFullInfo.is_moderator = from.isModerator
        // The rating is read from the entity's mUserRatingEntity field, which is named differently
        // from the other nested fields.
        userFullInfo.rating = ratingMapper.map(from.mUserRatingEntity)
        userFullInfo.hometown = from.hometown
        userFullInfo.location = from.location
        return userFullInfo
    }

    /**
     * Builds UserInfo with named arguments, so the order of the arguments does not matter. The
     * same sub-mappers run here in the opposite direction.
     */
    override fun mapBack(from: User?): UserInfo? {
        if (from == null) return null

        // bans goes through orEmpty, so UserInfo gets an empty list instead of null when the User
        // has no bans or when the list mapper returns null.
        return UserInfo(
            nick = from.nick,
            about = from.about,
            sex = from.sex,
            birth_date = from.birth_date,
            nicknameColor = from.nicknameColor,
            photo = photoMapper.mapBack(from.photo),
            coverUrl = from.cover_url,
            coverBgColor = from.cover_bg_color,
            isVerified = from.is_verified,
            isBanned = from.is_banned,
            isBlocked = from.is_blocked,
            isInSubscriptions = from.is_in_subscriptions,
            isInSubscribers = from.is_in_subscribers,
            isDeleted = from.is_deleted,
            areYouBlocked = from.are_you_blocked,
            isModerator = from.is_moderator,
            isGarlaVelTeamMember = from.is_garlavel_team_member,
            email = from.email,
            webUrl = from.web_url,
            totalPosts = from.total_posts,
            totalSmiles = from.total_smiles,
            phone = from.phone,
            unconfirmedPhone = from.unconfirmed_phone,
            messagingPrivacyStatus = from.messaging_privacy_status,
            messengerToken = from.messenger_token,
            isPrivate = from.is_private,
            isBlockedInMessenger = from.is_blocked_in_messenger,
            isAvailableForChat = from.is_available_for_chat,
            isMessengerActive = from.messenger_active,
            isSubscribedToUpdates = from.is_subscribed_to_updates,
            haveUnnotifiedBans = from.have_unnotified_bans,
            needAccountSetup = from.needAccountSetup,
            blockType = from.block_type,
            indirectlyBlockedUsersCount = from.indirectly_blocked_users_count,
            haveUnnotifiedStrikes = from.have_unnotified_strikes,
            haveUnseenAchievements = from.haveUnseenAchievements,
            haveUnseenRatings = from.haveUnseenRatings,
            hometown = from.hometown,
            location = from.location,
            social = socialsMapper.mapBack(from.social),
            num = statMapper.mapBack(from.num),
            userMemeExperience = memeExperienceMapper.mapBack(from.meme_experience),
            mUserRatingEntity = ratingMapper.mapBack(from.rating),
            bans = bansMapper.mapBack(from.bans).orEmpty()

        )
    }
}

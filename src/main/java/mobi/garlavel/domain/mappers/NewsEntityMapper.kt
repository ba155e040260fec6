/*
 * Translates a cached news item to the REST News model and back, field by field. User, content and
 * comment sub-objects go through their own mappers, which this class creates itself rather than
 * receiving by injection. Scalar fields are copied unchanged. Mentions are rebuilt one to one with
 * the same id, user id, nick and index range.
 */
package mobi.garlavel.domain.mappers

import javax.inject.Inject

import mobi.garlavel.comments.models.Mention
import mobi.garlavel.data.entity.NewsEntity
import mobi.garlavel.data.entity_new.MentionEntity
import mobi.garlavel.data.entity_new.mapper.CommentMapper
import mobi.garlavel.data.entity_new.mapper.GarlaVelEntityWithUserMapper
import mobi.garlavel.data.entity_new.mapper.UserEntityMapper
import mobi.garlavel.rest.content.News

class NewsEntityMapper @Inject constructor(): Mapper<NewsEntity, News> {

    private val userMapper = UserEntityMapper()
    /**
     * Used for both the main content and the mentioned content, in both directions.
     */
    private val garlaVelWithUserMapper = GarlaVelEntityWithUserMapper()
    /**
     * Handles both the comment and its reply.
     */
    private val commentMapper = CommentMapper()

    override fun map(from: NewsEntity?): News? =
        if (from == null) null else News().apply {
            type = from.type
            date = from.date
            date_until = from.date_until
            user = userMapper.map(from.userEntity)
            content = garlaVelWithUserMapper.map(from.content)
            mention_content = garlaVelWithUserMapper.map(from.mention_content)
            comment = commentMapper.map(from.comment)
            reply = commentMapper.map(from.reply)
            text = from.text
            title = from.title
            url = from.url
            // Null smile and active-strike counts are read as 0, and mapBack writes that 0 back,
            // so a stored null does not survive a round trip.
            smiles = from.smiles ?: 0
            banId = from.banId
            banType = from.banType
            strikeId = from.strikeId
            countActiveStrike = from.countActiveStrike ?: 0
            purchaseType = from.purchaseType
            expiredAt = from.expiredAt
            imageUrl = from.imageUrl
            ratingLevelId = from.ratingLevelId
            levelValue = from.levelValue
            achievementId = from.achievementId
            // Each cached MentionEntity becomes a Mention with its id, user id, nick and start and
            // stop indexes unchanged.
            mention_users = from.mentionUsers.map {
                Mention(it.id, it.userId, it.nick, it.startIndex, it.stopIndex)
            }
        }


    /**
     * Named arguments keep each News field paired with the matching NewsEntity parameter despite
     * the long, similarly typed list.
     */
    override fun mapBack(from: News?): NewsEntity? =
        if (from == null) null else NewsEntity(
           type = from.type,
           date =  from.date,
           date_until = from.date_until,
           userEntity = userMapper.mapBack(from.user),
           content =  garlaVelWithUserMapper.mapBack(from.content),
           mention_content =  garlaVelWithUserMapper.mapBack(from.mention_content),
           comment =  commentMapper.mapBack(from.comment),
            reply = commentMapper.mapBack(from.reply),
            text =  from.text,
            title =  from.title,
            url =  from.url,
            smiles =  from.smiles,
            banId =  from.banId,
            banType =  from.banType,
            strikeId = from.strikeId,
            countActiveStrike =  from.countActiveStrike,
            purchaseType =  from.purchaseType,
            expiredAt =  from.expiredAt,
            imageUrl =  from.imageUrl,
            ratingLevelId =  from.ratingLevelId,
            levelValue =  from.levelValue,
            achievementId =  from.achievementId,
            mentionUsers = from.mention_users?.map {
                // A null mention list on the News is stored as an empty list, so reading it back
                // gives an empty list rather than null.
                MentionEntity(it.id, it.userId, it.nick, it.startIndex, it.stopIndex)
            } ?: emptyList()
        )
}

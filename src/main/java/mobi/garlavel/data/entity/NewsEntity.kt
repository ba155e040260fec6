package mobi.garlavel.data.entity

import androidx.room.TypeConverters
import mobi.garlavel.data.entity_new.CommentEntity
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.data.entity_new.MentionEntity
import mobi.garlavel.data.entity_new.UserEntity
import mobi.garlavel.orm.db.converters.JsonColumnConverter

/**
 * A stored activity entry; see News.
 */
@TypeConverters(JsonColumnConverter::class)
data class NewsEntity(
    var type: String? = null,
    var date: Long = 0L,
    var date_until: Long = 0L,
    var userEntity: UserEntity? = null,
    var content: GarlaVelWithUserEntity? = null,
    var mention_content: GarlaVelWithUserEntity? = null,
    var comment: CommentEntity? = null,
    var reply: CommentEntity? = null,
    var text: String? = null,
    var title: String? = null,
    var url: String? = null,
    var smiles: Int? = null,
    var banId: String? = null,
    var banType: String? = null,
    var strikeId: String? = null,
    var countActiveStrike: Int? = null,
    var purchaseType: String? = null,
    var expiredAt: Long = 0L,
    var imageUrl: String? = null,
    var ratingLevelId: String? = null,
    var levelValue: String? = null,
    var achievementId: String? = null,
    var mentionUsers: List<MentionEntity> = emptyList()
)

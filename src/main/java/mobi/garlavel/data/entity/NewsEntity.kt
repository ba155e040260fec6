package mobi.garlavel.data.entity

import mobi.garlavel.data.entity_new.CommentEntity
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.data.entity_new.MentionEntity
import mobi.garlavel.data.entity_new.UserEntity

/**
 * A stored activity entry; see News.
 */
data class NewsEntity(
    val type: String? = null,
    val date: Long = 0L,
    val date_until: Long = 0L,
    val userEntity: UserEntity? = null,
    val content: GarlaVelWithUserEntity? = null,
    val mention_content: GarlaVelWithUserEntity? = null,
    val comment: CommentEntity? = null,
    val reply: CommentEntity? = null,
    val text: String? = null,
    val title: String? = null,
    val url: String? = null,
    val smiles: Int? = null,
    val banId: String? = null,
    val banType: String? = null,
    val strikeId: String? = null,
    val countActiveStrike: Int? = null,
    val purchaseType: String? = null,
    val expiredAt: Long = 0L,
    val imageUrl: String? = null,
    val ratingLevelId: String? = null,
    val levelValue: String? = null,
    val achievementId: String? = null,
    val mentionUsers: List<MentionEntity> = emptyList()
)

/*
 * Stored form of the content attached to a comment, with mappers both ways to the domain
 * CommentContent. The size is flattened into width and height, and the thumbnail goes through a
 * ThumbEntityMapper shared at file level. The creator and the source creator are each flattened to
 * an id and a blocked flag.
 */
package mobi.garlavel.comments.entities

import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.comments.models.ContentSize
import mobi.garlavel.comments.models.ContentSource
import mobi.garlavel.comments.models.UserBlockedInfo
import mobi.garlavel.data.entity_new.ThumbEntity
import mobi.garlavel.data.entity_new.mapper.ThumbEntityMapper

/**
 * A stored content item attached to a comment: the item and, of its creator and of the creator of
 * its original, only the id and whether the user is blocked.
 */
data class CommentContentEntity(
    val id: String?,
    val type: String?,
    val isAbused: Boolean,
    val bgColor: String?,
    val shotStatus: String?,
    val state: String?,
    val width: Int?,
    val height: Int?,
    val thumb: ThumbEntity?,
    val sourceCreatorId: String?,
    val sourceCreatorBlocked: Boolean?,
    val creatorId: String?,
    val creatorBlocked: Boolean?
)

/**
 * One mapper instance serves every conversion in both directions.
 */
private val thumbMapper = ThumbEntityMapper()

/**
 * Rebuilds the domain object. A size needs both width and height, so a width stored without a
 * height gives no size. A creator or source exists only when its blocked flag was stored: an id
 * with a null flag is dropped, while a flag with a null id gives a UserBlockedInfo with a null id.
 */
fun CommentContentEntity.toDomain(): CommentContent = CommentContent(
    id = id,
    type = type,
    isAbused = isAbused,
    bgColor = bgColor,
    shotStatus = shotStatus,
    state = state,
    size = if (width != null && height != null) ContentSize(width, height) else null,
    thumbnail = thumbMapper.map(thumb),
    source = sourceCreatorBlocked?.let { ContentSource(UserBlockedInfo(sourceCreatorId, it)) },
    creator = creatorBlocked?.let { UserBlockedInfo(creatorId, it) }
)

fun CommentContent.toEntity(): CommentContentEntity = CommentContentEntity(
    id = id,
    type = type,
    isAbused = isAbused,
    bgColor = bgColor,
    shotStatus = shotStatus,
    state = state,
    width = size?.w,
    height = size?.h,
    thumb = thumbMapper.mapBack(thumbnail),
    sourceCreatorId = source?.creator?.id,
    sourceCreatorBlocked = source?.creator?.isBlocked,
    creatorId = creator?.id,
    creatorBlocked = creator?.isBlocked
)

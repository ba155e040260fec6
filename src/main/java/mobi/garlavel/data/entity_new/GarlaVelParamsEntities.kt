/*
 * Plain stored parts of a content item that GarlaVelInfo holds as fields; mappers such as
 * GifParamsEntityMapper copy them field by field to and from the nested types of GarlaVel.
 */
package mobi.garlavel.data.entity_new

/**
 * The stored counters of a content item.
 */
data class NumEntity(
    var smiles: Int = 0,
    var unsmiles: Int = 0,
    var guestSmiles: Int = 0,
    var comments: Int = 0,
    var republished: Int = 0,
    var shares: Int = 0,
    var views: Int = 0,
    var replies: Int = 0
)

/**
 * The stored original of a republished content item: its id, kind, and creator.
 */
data class SourceEntity(
    var id: String? = null,
    var type: String? = null,
    var url: String? = null,
    var creator: UserEntity? = null
)

data class CopyrightEntity(
    var note: String? = null,
    var url: String? = null
)

/**
 * ContentSizeEntityMapper fills these from the w and h of ContentSize.
 */
data class ContentSizeEntity(
    var width: Int = 0,
    var height: Int = 0
)

/**
 * isScrollAllowed defaults to false, so a row that lacks it reads as not allowed.
 */
data class AppParamsEntity(
    var url: String? = null,
    var isScrollAllowed: Boolean = false
)

data class CaptionParamsEntity(
    var captionText: String? = null
)

/**
 * GifParamsEntityMapper.mapBack calls this constructor positionally, so reordering these fields
 * would silently swap values.
 */
data class GifParamsEntity(
    var captionText: String? = null,
    var screenUrl: String? = null,
    var mp4Url: String? = null,
    var mp4Bytes: Long = 0L,
    var webmUrl: String? = null,
    var webmBytes: Long = 0L,
    var bytes: Long = 0L,
    var faststart: Boolean = false
)

data class VideoParamsEntity(
    var url: String? = null,
    var duration: Long = 0L
)

data class VideoClipParamsEntity(
    var bytes: Long = 0L,
    var logoUrl: String? = null,
    var screenUrl: String? = null,
    var sourceType: String? = null
)

data class VineParamsEntity(
    var bytes: Long = 0L,
    var screenUrl: String? = null
)

/**
 * CoubParamsEntityMapper also builds this positionally, in this field order.
 */
data class CoubParamsEntity(
    var bytes: Long = 0L,
    var logoUrl: String? = null,
    var screenUrl: String? = null,
    var audioUrl: String? = null
)

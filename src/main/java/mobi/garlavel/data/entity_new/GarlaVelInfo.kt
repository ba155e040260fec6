package mobi.garlavel.data.entity_new

import androidx.room.TypeConverters
import mobi.garlavel.orm.db.converters.JsonColumnConverter
import mobi.garlavel.orm.db.converters.StringListConverter

/**
 * Everything stored of a content item except its id; [user] is the id of its creator, whose data
 * is stored as a UserEntity of its own.
 */
@TypeConverters(JsonColumnConverter::class, StringListConverter::class)
data class GarlaVelInfo(
    var type: String? = null,
    var url: String? = null,
    var placeholderColor: String? = null,
    var trackbackUrl: String? = null,
    var creationDate: Long = 0L,
    var link: String? = null,
    var title: String? = null,
    var tags: List<String>? = null,
    var shareUrl: String? = null,
    var state: String? = null,
    var canBeBoosted: Boolean = false,
    var isAbused: Boolean = false,
    var isSmiled: Boolean = false,
    var isUnsmiled: Boolean = false,
    var isPinned: Boolean = false,
    var isRepublished: Boolean = false,
    var isFeatured: Boolean = false,
    var faststart: Boolean = false,
    var topLabel: String? = null,
    var bottomLabel: String? = null,
    var shotStatus: String? = null,
    var isViewed: Boolean = false,
    var visibility: String? = null,
    var publishAt: Long = 0L,
    var description: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var engagementRate: Float? = null,
    var engagementRateExplain: String? = null,
    var user: String = "",
    var thumb: ThumbEntity? = null,
    var num: NumEntity = NumEntity(),
    var source: SourceEntity? = null,
    var subtitles: List<SubtitleEntity> = emptyList(),
    var copyright: CopyrightEntity? = null,
    var size: ContentSizeEntity? = null,
    var video: VideoParamsEntity? = null,
    var vine: VineParamsEntity? = null,
    var app: AppParamsEntity? = null,
    var caption: CaptionParamsEntity? = null,
    var gif: GifParamsEntity? = null,
    var coub: CoubParamsEntity? = null,
    var videoClip: VideoClipParamsEntity? = null
)

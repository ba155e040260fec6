package mobi.garlavel.profile.schedule

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A post scheduled for publishing, as passed to the studio to edit it. [publishAtSec] and
 * [banUntilDateSec] are seconds since the epoch.
 */
@Parcelize
data class ScheduleContentInfo(
    val contentId: String,
    val mimeType: String?,
    val publishAtSec: Long,
    val description: String?,
    val visibility: String?,
    val tags: List<String>,
    val thumbUrl: String?,
    val url: String?,
    val copyrightUrl: String?,
    val logoUrl: String?,
    val banUntilDateSec: Long?,
    val trackbackUrl: String?,
    val lat: Float?,
    val lon: Float?
) : Parcelable

package mobi.garlavel.ads.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One entry of an ad report as it is handed to the feedback screen: the ad type and status names,
 * the ad's id and tier, and the path of its screenshot.
 */
@Parcelize
data class AdReportParcelableData(
    val adType: String,
    val adStatus: String,
    val adId: String?,
    val adTier: String?,
    val adScreenshot: String?,
) : Parcelable

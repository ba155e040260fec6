/*
 * Holds one ad report entry with its screenshot as a File. It is built from the parcelable form by
 * passing the stored screenshot path through getScreenshot.
 */
package mobi.garlavel.ads.report

import java.io.File
import mobi.garlavel.util.getScreenshot

data class AdReportSendData(
        val adType: String,
        val adStatus: String,
        val adId: String?,
        val adTier: String?,
        val adScreenshot: File?,
) {
    constructor(data: AdReportParcelableData) : this(
            data.adType,
            data.adStatus,
            data.adId,
            data.adTier,
            getScreenshot(
                    data.adScreenshot))
}

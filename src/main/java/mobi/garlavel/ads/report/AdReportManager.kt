/*
 * Collects identity records for native and banner ads into a parcelable list and opens
 * FeedbackActivity with it, expecting a result under AD_REPORT. report decides which ad type gets
 * ON_SCREEN status and the screenshot path, and marks the other type's shown ad PREV_ON_SCREEN.
 * Slots with no recorded info are skipped, so the list may be empty. When feedback returns, the
 * hosting activity must pass the result to onActivityResult, which hands it on to the gallery
 * fragments that are attached.
 */
package mobi.garlavel.ads.report

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.support.FeedbackActivity

@ActivityScope
class AdReportManager @Inject constructor(
    private val activity: AppCompatActivity,
    private val bannerAdReportWatcher: BannerAdReportWatcher,
    private val nativeAdReportInfoHolder: NativeAdReportInfoHolder
) {

    companion object {
        /**
         * Request code given to startActivityForResult and matched in onActivityResult; the
         * gallery fragments receive it unchanged as their requestCode.
         */
        const val AD_REPORT = 4144
    }

    private fun addReportData(reportList: MutableList<AdReportParcelableData>,
                              info: AdIdentityInfo?,
                              type: ReportAdType,
                              status: ReportAdStatus,
                              screenshotPath: String?) {
        // Null info means nothing was recorded for that slot, so no entry is added. An entry with
        // null id and tier is not added either. Enum values are stored through toString.
        if (info != null) {
            reportList.add(AdReportParcelableData(type.toString(),
                                                  status.toString(),
                                                  info.id,
                                                  info.tier,
                                                  screenshotPath))
        }
    }

    private fun launchFeedback(reportList: ArrayList<AdReportParcelableData>) {
        val intent = Intent(activity, FeedbackActivity::class.java).apply {
            action = "ads_issue"
            // The extra requires an ArrayList, which is why report builds an ArrayList rather than
            // a plain MutableList.
            putParcelableArrayListExtra("ADS_REPORT_DATA", reportList)
        }
        // The result goes to the activity, not this class, so it reaches the fragments only if the
        // activity calls onActivityResult below.
        activity.startActivityForResult(intent, AD_REPORT)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == AD_REPORT) {
            // Only fragments held directly by the activity's support fragment manager are checked;
            // child fragments nested inside them are not visited.
            activity.supportFragmentManager.fragments.forEach {
                if (it is GalleryFragment || it is NewGalleryFragment) {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * For NATIVE the entries are, in order: shown native (ON_SCREEN, with screenshot), loaded
     * native (LAST_LOADED), shown banner (PREV_ON_SCREEN), loaded banner (LAST_LOADED). That is at
     * most four. For BANNER the screenshot and ON_SCREEN move to the shown banner, and a fifth
     * entry may follow.
     */
    fun report(screenshotPath: String?, type: ReportAdType) {
        val reportList = arrayListOf<AdReportParcelableData>()

        // Only the entry for the ad type that triggered the report carries the screenshot; the
        // other type gets null.
        val screenshot = if (type == ReportAdType.NATIVE) screenshotPath else null
        val status = if (type == ReportAdType.NATIVE) ReportAdStatus.ON_SCREEN
                     else ReportAdStatus.PREV_ON_SCREEN

        addReportData(reportList, nativeAdReportInfoHolder.lastShownNativeInfo, ReportAdType.NATIVE,
                      status, screenshot)
        addReportData(reportList, nativeAdReportInfoHolder.lastLoadedNativeInfo, ReportAdType.NATIVE,
                      ReportAdStatus.LAST_LOADED, null)

        val bannerScreenshot = if (type == ReportAdType.BANNER) screenshotPath else null
        val bannerStatus = if (type == ReportAdType.BANNER) ReportAdStatus.ON_SCREEN
        else ReportAdStatus.PREV_ON_SCREEN

        addReportData(reportList, bannerAdReportWatcher.getLastShownBannerInfo(), ReportAdType.BANNER,
                      bannerStatus, bannerScreenshot)
        addReportData(reportList, bannerAdReportWatcher.getLastLoadedBannerInfo(), ReportAdType.BANNER,
                      ReportAdStatus.LAST_LOADED, null)

        // In a banner report the current banner takes the ON_SCREEN entry, so the banner shown
        // before it is added as PREV_ON_SCREEN. A native report already lists the last shown
        // banner under that status.
        if (type == ReportAdType.BANNER) addReportData(reportList,
                                                       bannerAdReportWatcher.getPrevShownBannerInfo(),
                                                       ReportAdType.BANNER,
                                                       ReportAdStatus.PREV_ON_SCREEN,
                                                       null)

        launchFeedback(reportList)
    }
}

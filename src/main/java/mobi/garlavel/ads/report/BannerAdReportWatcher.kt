/*
 * Records identity info for banner ads as the ad manager reports them loaded or shown. It keeps
 * three values: the last loaded banner, the last shown banner and the one shown before that. A
 * private listener writes into three LiveData holders owned by the watcher, and the getters read
 * their current values. Each value is null until its matching event has happened. Events are
 * recorded only between attach and detach, so the host should pair the two calls.
 */
package mobi.garlavel.ads.report

import androidx.lifecycle.MutableLiveData
import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.FunCorpBannerAdListener
import com.mopub.mobileads.MoPubView
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.BannerAdType
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class BannerAdReportWatcher @Inject constructor(
    private val adManager: BannerAdManagerBase
) {
    private var lastLoadedBannerInfo = MutableLiveData<AdIdentityInfo>()
    private var lastShownBannerInfo = MutableLiveData<AdIdentityInfo>()
    private var prevShownBannerInfo = MutableLiveData<AdIdentityInfo>()

    /**
     * The same listener instance is passed to add and remove, so detach unregisters exactly what
     * attach registered.
     */
    private val listener = LiveDataBannerListener(lastLoadedBannerInfo, lastShownBannerInfo, prevShownBannerInfo)

    fun getPrevShownBannerInfo(): AdIdentityInfo? = prevShownBannerInfo.value

    fun attach() {
        adManager.addBannerAdListener(listener)
    }

    fun detach() {
        adManager.removeBannerAdListener(listener)
    }

    fun getLastLoadedBannerInfo(): AdIdentityInfo? = lastLoadedBannerInfo.value

    fun getLastShownBannerInfo(): AdIdentityInfo? = lastShownBannerInfo.value


}

private class LiveDataBannerListener(
        private val lastLoadedBannerInfo: MutableLiveData<AdIdentityInfo>,
        private val lastShownBannerInfo: MutableLiveData<AdIdentityInfo>,
        private val prevShownBannerInfo: MutableLiveData<AdIdentityInfo>
) : FunCorpBannerAdListener {

    override fun onBannerLoaded(moPubView: MoPubView,
                                adType: BannerAdType,
                                tierName: String,
                                creative: AdCreativeIdBundle?) {
        // Uses the report string with bid id and falls back to the plain report string when that
        // is null. Stays null when creative is null. Assigning LiveData.value requires the main
        // thread.
        val idString = creative?.toStringReportWithBidId() ?: creative?.toStringReport()
        lastLoadedBannerInfo.value = AdIdentityInfo(idString, tierName)
    }

    override fun onBannerShown(moPubView: MoPubView,
                               adType: BannerAdType,
                               tierName: String,
                               creative: AdCreativeIdBundle?) {

        // Must run before lastShown is overwritten so the previous banner shifts back one slot.
        // For example, showing A then B leaves lastShown=B and prevShown=A. A third banner C
        // leaves lastShown=C and prevShown=B.
        prevShownBannerInfo.value = lastShownBannerInfo.value

        val idString = creative?.toStringReportWithBidId() ?: creative?.toStringReport()
        lastShownBannerInfo.value = AdIdentityInfo(idString, tierName)
    }
}

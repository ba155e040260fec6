/*
 * Logs each loaded or shown banner at debug level with its ad type, tier and creative report. A
 * single listener object is shared by every manager it is attached to. For this reason,
 * stopListenFor must be called on the same manager that listenFor was given.
 */
package mobi.garlavel.ads

import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.FunCorpBannerAdListener
import com.mopub.mobileads.MoPubView
import com.mopub.mobileads.events.AdCreativeIdBundle
import com.mopub.mobileads.events.BannerAdType
import javax.inject.Inject
import timber.log.Timber

/**
 * Writes the banner events of the managers it listens to into the ads log.
 */
class LogsBannerLogger @Inject constructor() {

    /**
     * Because this is the same instance on every call, removeBannerAdListener gets the very object
     * that addBannerAdListener registered.
     */
    private val listener = object : FunCorpBannerAdListener {
        override fun onBannerLoaded(moPubView: MoPubView, adType: BannerAdType, tierName: String, creative: AdCreativeIdBundle?) {
            // A null creative is written as "null" in the message rather than skipped.
            Timber.tag(TAG).d("Loaded adType: %s, tierName: %s, creative: %s", adType, tierName, creative?.toStringReport())
        }

        override fun onBannerShown(moPubView: MoPubView, adType: BannerAdType, tierName: String, creative: AdCreativeIdBundle?) {
            Timber.tag(TAG).d("Shown adType: %s, tierName: %s, creative: %s", adType, tierName, creative?.toStringReport())
        }
    }

    fun listenFor(bannerAdManager: BannerAdManagerBase) {
        bannerAdManager.addBannerAdListener(listener)
    }

    fun stopListenFor(bannerAdManager: BannerAdManagerBase) {
        bannerAdManager.removeBannerAdListener(listener)
    }

    private companion object {
        const val TAG = "AdsB"
    }
}

/*
 * Contract for a native ad stream that can be detached. Every member has a do-nothing default, so
 * implementations override only what they support. By default, getAds returns an empty list,
 * getCountOfAdTypes returns zero and getNativeAdStub returns null.
 */
package co.`milavia`.bricks.ads.manager

import com.mopub.nativeads.NativeAdModel
import com.mopub.nativeads.events.NativeAdEventsListener
import com.mopub.nativeads.garlavel.AdBaseItem
import com.mopub.nativeads.garlavel.NativeAdPositioningListener

interface NativeAdsStreamManager: Detachable {
    fun moveToAdLoadingState() {}

    fun addEventsListener(eventsListener: NativeAdEventsListener) {}

    fun removeEventsListener(eventsListener: NativeAdEventsListener) {}

    /**
     * The count argument is ignored by this default.
     */
    fun getAds(count: Int): List<NativeAdModel> {
        return emptyList()
    }

    fun getCountOfAdTypes(): Int {
        return 0
    }

    fun setLoadedListener(loadedListener: NativeAdPositioningListener) {}

    fun removeAds(nativeAdModels: List<AdBaseItem>) {}

    fun removeAd(nativeAdModel: AdBaseItem) {}

    fun getNativeAdStub(): AdBaseItem? = null
}

package ads.fraud

import nativeads.AdEventsListener
import nativeads.AdLoadedListener
import nativeads.NativeAdModel

/**
 * Every member has a no-op default, so implementers override only what they support.
 */
interface NativeAdProvider : AdSource {

    fun getNativeAd() : NativeAdModel? = null

    fun getPreloadCount() : Int = 0

    fun loadAds(count: Int) : List<NativeAdModel> = listOf()

    fun onShown() { }

    fun setLoadedListener(loadedListener: AdLoadedListener) {}

    fun setEventsListener(eventsListener: AdEventsListener) {}

    fun removeEventsListener(eventsListener: AdEventsListener) {}

    fun updateAdModels(nativeAdModels: List<NativeAdModel>) {}
}

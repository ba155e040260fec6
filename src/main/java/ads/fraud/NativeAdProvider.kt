/*
 * Adds native-ad operations to AdSource, each defaulting to no-op, null, zero or an empty list, so
 * implementers override only what they support.
 */
package ads.fraud

import ads.AdItem
import ads.AdListener
import nativeads.NativeEventsListener

interface NativeAdProvider : AdSource {

    fun getNativeAd() : AdItem? = null

    fun getPreloadCount() : Int = 0

    fun loadAds(count: Int) : List<AdItem> = listOf()

    fun onShown() { }

    fun setLoadedListener(loadedListener: AdListener) {}

    fun setEventsListener(eventsListener: NativeEventsListener) {}

    fun removeEventsListener(eventsListener: NativeEventsListener) {}

    fun updateAdModels(nativeAdModels: List<AdItem>) {}
}

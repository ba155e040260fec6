/*
 * Declares a store that holds a current ad, hands out lists of a requested number of ads, and
 * takes waterfall loaders that callers attach and detach.
 */
package com.miteza.native_ad

import com.miteza.native_ad.waterfall.NativeWaterfallLoader
import ads.AdItem
import ads.AdListener
import ads.AdModel
import nativeads.NativeAdSourceType

interface NativeAdMiteZaRepository {

    enum class State {
        INIT, LOADING
    }

    fun getCurrentAd(): AdModel?

    fun setAdSourceType(adSourceType: NativeAdSourceType)

    fun reset()

    fun setCurrentAd(nativeAdModel: AdModel?)

    fun setAdListener(listener: AdListener)

    fun getCount(): Int

    fun attachWaterfallLoader(waterfallLoader: NativeWaterfallLoader?)

    fun detachWaterfallLoader(waterfallLoader: NativeWaterfallLoader?)

    fun getAdsList(count: Int, isVideoAdsEnabled: Boolean = true, isFacebookEnabled: Boolean = true): List<NativeAdModel>

    /**
     * Implementations that don't override this return an empty list whatever the count.
     */
    fun getAdsListOrEmpty(count: Int): List<AdItem> = emptyList()

}

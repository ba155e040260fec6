package nativeads

import ads.BaseNativeAd

/**
 * Told about the outcome of one native ad load.
 */
interface CustomEventNativeListener {
    fun onNativeAdLoaded(nativeAd: BaseNativeAd)

    fun onNativeAdFailed(error: NativeError)
}

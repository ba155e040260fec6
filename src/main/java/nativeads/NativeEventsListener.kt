package nativeads

import ads.AdErrorInfo
import ads.EventNative
import co.`milavia`.bricks.ads.AdType

/**
 * Events of the native ads of one placement, from the adapter that loaded each ad.
 */
interface NativeEventsListener {
    fun onAdError(errorInfo: AdErrorInfo)

    fun onAdLoadFailed(eventNative: EventNative, adType: AdType, tierName: String, errorInfo: AdErrorInfo)

    fun onAdLoaded(eventNative: EventNative, adType: AdType, tierName: String)

    fun onAdShowFailed(eventNative: EventNative, adType: AdType, tierName: String, errorInfo: AdErrorInfo)

    fun onAdDestroyed()

    fun onAdClicked(eventNative: EventNative, adType: AdType, tierName: String)
}

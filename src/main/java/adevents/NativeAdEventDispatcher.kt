package adevents

import com.mopub.nativeads.CustomEventNative
import com.mopub.nativeads.events.NativeAdEventsListener
import com.mopub.nativeads.events.NativeAdType
import timber.log.Timber

/**
 * Process-wide trace of the native ad events that carry no data for the logger's own bookkeeping
 * (requested, clicked, cleared), each written with the listener that reported it.
 */
object NativeAdEventDispatcher {
    private const val TAG = "AdsN"

    @JvmStatic
    fun onNativeAdRequested(source: NativeAdEventsListener) {
        Timber.tag(TAG).d("Requested, source: %s", source)
    }

    @JvmStatic
    fun onNativeAdClicked(
        source: NativeAdEventsListener,
        customEventNative: CustomEventNative?,
        adType: NativeAdType?,
        tierName: String?,
    ) {
        Timber.tag(TAG).d("Clicked %s, adType: %s, tierName: %s, source: %s", customEventNative, adType, tierName, source)
    }

    @JvmStatic
    fun onNativeAdCleared(source: NativeAdEventsListener) {
        Timber.tag(TAG).d("Cleared, source: %s", source)
    }
}

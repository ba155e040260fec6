/*
 * Gives listeners that care about only some native ad events a base that turns the request,
 * network, failure, click and clear callbacks into no-ops. Marking them final stops subclasses
 * from overriding them, so a subclass implements only the interface's remaining callbacks.
 */
package mobi.garlavel.ads.report

import com.mopub.nativeads.CustomEventNative
import com.mopub.nativeads.events.NativeAdEventsListener
import com.mopub.nativeads.events.NativeAdType
import com.mopub.nativeads.garlavel.NativeErrorInfo

abstract class NativeReportListener : NativeAdEventsListener {

    final override fun onNativeAdRequested() = Unit

    final override fun onNativeAdNetworkRequested(eventNative: CustomEventNative, adType: NativeAdType, tierName: String) = Unit
    final override fun onNativeAdNetworkTimed(eventNative: CustomEventNative, adType: NativeAdType, tierName: String) = Unit

    final override fun onNativeAdNetworkFailed(
            eventNative: CustomEventNative,
            adType: NativeAdType,
            tierName: String,
            errorInfo: NativeErrorInfo
    ) = Unit

    final override fun onNativeAdFailed(errorInfo: NativeErrorInfo) = Unit
    final override fun onNativeAdClicked(eventNative: CustomEventNative?, adType: NativeAdType, tierName: String) = Unit
    final override fun onNativeAdCleared() = Unit
}

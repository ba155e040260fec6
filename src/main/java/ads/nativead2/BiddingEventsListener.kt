/*
 * Passes native ad events on to a NativeHeaderBiddingController so that bids are tracked. For
 * bidding ads, a failed load, a failed show or a click releases the bid keyed by the persistent id
 * in the ad's extras, and a successful load reports that bid as loaded. A load of a non-bidding ad
 * is reported without any id. Every id lookup goes through extractPersistentId, so a missing id is
 * flagged through Assertions.fail and null is still handed to the controller.
 */
package ads.nativead2

import com.common.models.AdData
import assertions.Assertions
import headerbidding.NativeHeaderBiddingController
import co.`milavia`.bricks.ads.AdType
import ads.AdErrorInfo
import ads.EventNative
import nativeads.NativeEventsListener

class BiddingEventsListener(
    private val nativeHeaderBiddingController: NativeHeaderBiddingController
) : NativeEventsListener {

    /**
     * Reads the bid id from extras under "miteZaBidPersistentId". Absent extras, a missing key or
     * a non-Long value give null, reported through Assertions.fail, and that null is still
     * returned.
     */
    private fun extractPersistentId(adData: AdData?): Long? {
        val params = adData?.extras
        val result = params?.get("miteZaBidPersistentId") as? Long
        if (result == null) {
            Assertions.fail("Persistent id is null for bidding ad: " + adData?.adId)
        }
        return result
    }

    override fun onAdError(errorInfo: AdErrorInfo) {
    }

    override fun onAdLoadFailed(eventNative: EventNative, adType: AdType, tierName: String, errorInfo: AdErrorInfo) {
        if (eventNative.isBidding) {
            val persistentId = extractPersistentId(eventNative.adData)
            nativeHeaderBiddingController.releaseBid(persistentId)
        }
    }

    /**
     * Both branches notify the controller, so every load is counted whether or not the ad came
     * from bidding.
     */
    override fun onAdLoaded(eventNative: EventNative, adType: AdType, tierName: String) {
        if (eventNative.isBidding) {
            val persistentId = extractPersistentId(eventNative.adData)
            nativeHeaderBiddingController.onBidLoaded(persistentId)
        } else {
            nativeHeaderBiddingController.onNonBiddingAdLoaded()
        }
    }

    override fun onAdShowFailed(eventNative: EventNative, adType: AdType, tierName: String, errorInfo: AdErrorInfo) {
        if (eventNative.isBidding) {
            val persistentId = extractPersistentId(eventNative.adData)
            nativeHeaderBiddingController.releaseBid(persistentId)
        }
    }

    override fun onAdDestroyed() {
    }

    /**
     * A click gives up the bid the same way a load or show failure does.
     */
    override fun onAdClicked(eventNative: EventNative, adType: AdType, tierName: String) {
        if (eventNative.isBidding) {
            val persistentId = extractPersistentId(eventNative.adData)
            nativeHeaderBiddingController.releaseBid(persistentId)
        }
    }
}

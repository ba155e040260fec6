/*
 * Holds Facebook bidding native tier labels and scales a bid's price down by one hundred.
 */
package co.`milavia`.bricks.ads.util

import com.facebook.biddingkit.gen.BidWithNotification

object FacebookUtils {

    const val FACEBOOK_BIDDING_NATIVE_TIER_NAME = "Facebook HB Native"
    const val FACEBOOK_ADVANCED_BIDDING_NATIVE_TIER_NAME = "Facebook AB HB Native"
    const val FACEBOOK_BIDDING_NATIVE_COMMENTS_TIER_NAME = "Facebook HB Native Comments"
    const val FACEBOOK_ADVANCED_BIDDING_NATIVE_COMMENTS_TIER_NAME = "Facebook AB HB Native Comments"

    fun getBidPrice(bidResponse: BidWithNotification): Double {
        // A price of 250 gives 2.5, because dividing a Double keeps the fraction.
        return bidResponse.price.toDouble() / 100L
    }
}

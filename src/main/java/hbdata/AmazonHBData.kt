package hbdata

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.price.PriceList

/**
 * Settings of the Amazon header bidding adapters. bidTimeout is the bid lifetime in milliseconds
 * (-1 or less: the bid counts only while it is new); priceList prices the won slots.
 */
data class AmazonHBData(
    val appKey: String,
    val slotId: String,
    val isTestMode: Boolean,
    val context: Context,
    val bidTimeout: Long,
    val priceList: PriceList?,
    val publisherId: String = "",
)

/*
 * Turns a bid cost into a two-decimal fc_bid keyword, formatted with Locale.US so the decimal
 * separator is a dot regardless of the device locale.
 */
package co.`milavia`.bricks.ads.headerbidding.price

import java.util.Locale

object PriceFormatter {

    private const val MAX_COAST_VALUE = 20.0
    private const val KEYWORDS_FORMAT = "fc_bid:%.2f"
    private val maxPriceString = String.format(Locale.US, KEYWORDS_FORMAT, MAX_COAST_VALUE)

    fun toKeywords(cost: Double): String = when {
        cost < 0 || cost == Double.MIN_VALUE || cost.isNaN() -> ""
        // Costs above the cap are clamped, so 25.0 gives fc_bid:20.00, while 1.234 falls through
        // to give fc_bid:1.23.
        cost > MAX_COAST_VALUE -> maxPriceString
        else -> String.format(Locale.US, KEYWORDS_FORMAT, cost)
    }

}

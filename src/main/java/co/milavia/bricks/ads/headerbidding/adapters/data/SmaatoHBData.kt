/*
 * Carries the publisher ID, ad space ID and bid lifetime for Smaato header bidding.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters.data

data class SmaatoHBData(
    val publisherId: String,
    val adspaceId: String,
    val bidLifeTimeMillis: Long
)

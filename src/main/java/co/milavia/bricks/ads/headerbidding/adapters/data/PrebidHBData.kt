/*
 * Holds Prebid header-bidding settings; optional fields default to -1, an empty string or false
 * when a caller leaves them unset.
 */
package co.`milavia`.bricks.ads.headerbidding.adapters.data

data class PrebidHBData(
    val accountId: String,
    val configId: String,
    val mopubLoadId: String = "",
    val bidLifeTimeMillis: Long = -1L,
    val maxKeyLength: Int = -1,
    val playerWidth: Int = -1,
    val playerHeight: Int = -1,
    val vastUrl: String = "",
    val vastUrlParams: String = "",
    val isVastUrlEnabled: Boolean = false
)

package hbdata

/**
 * Settings of the Prebid header bidding adapters. lifeTimeMillis is the bid lifetime (-1 or
 * less: the bid counts only while it is new); maxKeyLength limits the keyword keys a bid keeps
 * (-1: no limit). A bid URL is built from bidUrlBase and bidUrlParams when isBidUrlEnabled;
 * width x height is the size of the video ad unit.
 */
data class PrebidHBData(
    val configId: String,
    val accountId: String,
    val lifeTimeMillis: Long = -1L,
    val maxKeyLength: Int = -1,
    val isSdkRendering: Boolean = false,
    val storeId: String = "",
    val isMaxMediationEnabled: Boolean = false,
    val isRtb: Boolean = false,
    val width: Int = -1,
    val height: Int = -1,
    val bidUrlBase: String = "",
    val bidUrlParams: String = "",
    val isBidUrlEnabled: Boolean = false,
)

package hbdata

/**
 * Settings of the Smaato header bidding adapters. bidExpiration is the bid lifetime in
 * milliseconds (-1 or less: the bid counts only while it is new).
 */
data class SmaatoHBData(
    val publisherId: String,
    val adSpaceId: String,
    val bidExpiration: Long,
    val isRtb: Boolean = false,
)

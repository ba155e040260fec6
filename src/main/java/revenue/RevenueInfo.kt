package revenue

/**
 * What one view of a bid-won ad earned and the ids it is reported under.
 */
interface RevenueInfo {
    val revenuePerView: Double
    val adCreativeId: String?
    val revenuePrecisionType: String

    /** The id of the winning bid, when the bid has one. */
    val adBidId: String?
        get() = null

    fun toStringReport(): String

    fun toStringReportWithBidId(): String
}

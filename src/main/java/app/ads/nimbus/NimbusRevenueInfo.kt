/*
 * Wraps fixed Nimbus revenue values and ids as AdRevenueInfo and formats them as key=value report
 * strings.
 */
package app.ads.nimbus

import revenue.AdRevenueInfo

class NimbusRevenueInfo(
    private val netRevenue: Double,
    private val grossRevenue: Double,
    private val adCreativeId: String?,
    private val bidId: String?
) : AdRevenueInfo {
    override fun getGrossRevenuePerView(): Double = grossRevenue

    override fun getRevenuePerView(): Double = netRevenue

    override fun getRevenuePrecisionType(): String = "exact"

    override fun getAdCreativeId(): String? = adCreativeId

    /**
     * A null bidId yields "BidId=null", never null; toStringReportWithBidId joins both parts with
     * '&'.
     */
    override fun getAdBidId(): String? = "BidId=$bidId"

    override fun toStringReport(): String = "CreativeId=${getAdCreativeId()}"

    override fun toStringReportWithBidId(): String = "${toStringReport()}&${getAdBidId()}"
}

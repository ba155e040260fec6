/*
 * Holds the revenue for one won bid and renders it as '&'-joined report strings, always marked as
 * exact precision.
 */
package app.bidding

import revenue.RevenueInfo

class BidRevenueInfo(override val revenuePerView: Double,
                     private val dspName: String?,
                     private val campaignId: String?,
                     override val adCreativeId: String?) : RevenueInfo {

    override val revenuePrecisionType: String
        get() = "exact"

    /**
     * Joins the DSP name (only when it is set), the creative id and the campaign id with '&'.
     */
    override fun toStringReport(): String {
        // A null or empty DSP name drops its part but keeps the '&', giving for example
        // "&CreativeId=c1&CampaignId=k2".
        val dspPartOfReport = ("DspName=" + dspName).takeIf { !dspName.isNullOrEmpty() } ?: ""
        val cretiveIdPartOfReport = "CreativeId=" + adCreativeId
        val campaignIdPartOfReport = "CampaignId=" + campaignId
        return (dspPartOfReport + "&" + cretiveIdPartOfReport
            + "&" + campaignIdPartOfReport)
    }
    override fun toStringReportWithBidId(): String {
        // The bid id is appended as it is, with no key name.
        return ("${toStringReport()}&$adBidId")
    }

}

package analytics

/**
 * Analytics of header bidding: reports the Amazon slots that came back but were not configured.
 */
interface BidAnalytics {
    fun trackWrongAmazonSlots(slots: String)
}

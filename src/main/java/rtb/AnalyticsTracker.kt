package rtb

/**
 * A won banner bid, with the URLs its impression and click are reported to.
 */
class AnalyticsTracker(val response: RTBResponse)

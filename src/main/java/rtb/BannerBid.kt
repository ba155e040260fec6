package rtb

/**
 * A won banner bid, with the URLs its impression and click are reported to.
 */
class BannerBid(val response: RTBResponse)

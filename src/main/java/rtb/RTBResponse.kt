/*
 * Holds one bid response for an ad placement: the creative, an optional size, the CPM price, the
 * bidder, the close-button delay and the tracking URLs. It is Serializable.
 */
package rtb

import java.io.Serializable

data class RTBResponse(
    val placementId: Int,
    var adCreative: String,
    val width: Int?,
    val height: Int?,
    val deal: String?,
    val pricingCPM: Float,
    val bidder: String?,
    val closeButtonDelay: Int,
    var impressionUrl: String?,
    var clickUrl: String?,
    val creativeId: String?,
    val campaignId: String?
) : Serializable

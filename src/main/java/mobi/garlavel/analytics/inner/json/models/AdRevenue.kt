package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * Revenue of one shown ad. The amounts are null when the ad network did not report them.
 */
data class AdRevenue(
    @JsonFieldName("adunit")
    val adUnitId: String,
    @JsonFieldName("placement")
    val placementId: String?,
    @JsonFieldName("net_revenue")
    val netRevenue: Double?,
    @JsonFieldName("gross_revenue")
    val grossRevenue: Double?,
    @JsonFieldName("gross_revenue_saved")
    val grossRevenueSaved: Double?
)

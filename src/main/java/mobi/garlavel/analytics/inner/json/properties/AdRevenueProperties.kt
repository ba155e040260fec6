package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.models.AdRevenue
import mobi.garlavel.analytics.inner.json.models.Experiments
import serialization.JsonFieldName

/**
 * The revenue of a shown ad and the experiments active at that moment.
 */
data class AdRevenueProperties(
    @JsonFieldName("revenue")
    val revenue: AdRevenue,
    @JsonFieldName("experiments")
    val experiments: Experiments
)

package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.AdRevenueProperties
import serialization.JsonFieldName

/**
 * The revenue of one shown ad.
 */
class AdRevenueEvent(
    @JsonFieldName("properties")
    val properties: AdRevenueProperties
) : InnerStatEvent()

package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.BannerAdTappedProperties
import serialization.JsonFieldName

/**
 * A tap on an ad.
 */
class BannerAdTappedEvent(
    @JsonFieldName("properties")
    val properties: BannerAdTappedProperties
) : InnerStatEvent()

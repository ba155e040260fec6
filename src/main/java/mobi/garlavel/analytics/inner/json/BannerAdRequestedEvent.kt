package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.BannerAdRequestedProperties
import serialization.JsonFieldName

/**
 * An ad request and its outcome.
 */
class BannerAdRequestedEvent(
    @JsonFieldName("properties")
    val properties: BannerAdRequestedProperties
) : InnerStatEvent()

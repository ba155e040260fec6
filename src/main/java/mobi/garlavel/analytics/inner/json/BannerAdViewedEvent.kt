package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.BannerAdViewedProperties
import serialization.JsonFieldName

/**
 * An ad that was shown.
 */
class BannerAdViewedEvent(
    @JsonFieldName("properties")
    val properties: BannerAdViewedProperties
) : InnerStatEvent()

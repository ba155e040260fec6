package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.AdScreenViewedProperties
import serialization.JsonFieldName

/**
 * A full-screen native ad screen that was shown.
 */
class DoubleNativeAdScreenViewedEvent(
    @JsonFieldName("properties")
    val properties: AdScreenViewedProperties
) : InnerStatEvent()

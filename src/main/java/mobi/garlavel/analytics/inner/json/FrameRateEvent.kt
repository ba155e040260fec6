package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.FrameRateProperties
import serialization.JsonFieldName

/**
 * Dropped frames while scrolling.
 */
class FrameRateEvent(
    @JsonFieldName("properties")
    val properties: FrameRateProperties
) : InnerStatEvent()

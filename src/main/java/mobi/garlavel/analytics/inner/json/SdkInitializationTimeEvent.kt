package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.SdkInitializationTimeProperties
import serialization.JsonFieldName

/**
 * How long an ad SDK took to initialize.
 */
class SdkInitializationTimeEvent(
    @JsonFieldName("properties")
    val properties: SdkInitializationTimeProperties
) : InnerStatEvent()

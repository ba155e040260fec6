package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.BatteryProperties
import serialization.JsonFieldName

/**
 * Battery samples of a session.
 */
class BatteryEvent(
    @JsonFieldName("properties")
    val properties: BatteryProperties
) : InnerStatEvent()

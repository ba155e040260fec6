package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.AdRentaTiaProperties
import serialization.JsonFieldName

/**
 * An ad of the in-house network that the user blocked or reported.
 */
class AdRentaTiaBaseEvent(
    @JsonFieldName("properties")
    val properties: AdRentaTiaProperties
) : InnerStatEvent()

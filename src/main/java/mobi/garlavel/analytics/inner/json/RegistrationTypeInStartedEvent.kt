package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.RegistrationTypeInStartedProperties
import serialization.JsonFieldName

/**
 * The first typing into a registration field.
 */
class RegistrationTypeInStartedEvent(
    @JsonFieldName("properties")
    val properties: RegistrationTypeInStartedProperties
) : InnerStatEvent()

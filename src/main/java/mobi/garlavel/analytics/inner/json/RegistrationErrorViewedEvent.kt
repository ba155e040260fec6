package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.RegistrationErrorViewedProperties
import serialization.JsonFieldName

/**
 * A registration error shown to the user.
 */
class RegistrationErrorViewedEvent(
    @JsonFieldName("properties")
    val properties: RegistrationErrorViewedProperties
) : InnerStatEvent()

package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.RegistrationInvitingIdEvent
import mobi.garlavel.analytics.inner.json.models.RegistrationField
import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * The first typing into a registration field: the field, the inviting user and the screen.
 */
data class RegistrationTypeInStartedProperties(
    @JsonFieldName("field")
    val field: RegistrationField,
    @JsonFieldName("social")
    val social: RegistrationInvitingIdEvent.Social,
    @JsonFieldName("screen")
    val screen: Screen
)

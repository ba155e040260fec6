package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.RegistrationInvitingIdEvent
import mobi.garlavel.analytics.inner.json.models.RegistrationError
import mobi.garlavel.analytics.inner.json.models.RegistrationField
import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * A registration error shown to the user: the field, the inviting user, the error text and the
 * screen.
 */
data class RegistrationErrorViewedProperties(
    @JsonFieldName("field")
    val field: RegistrationField,
    @JsonFieldName("social")
    val social: RegistrationInvitingIdEvent.Social,
    @JsonFieldName("error")
    val error: RegistrationError,
    @JsonFieldName("screen")
    val screen: Screen
)

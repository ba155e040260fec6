package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * The registration form field an event is about, by name.
 */
data class RegistrationField(
    @JsonFieldName("name")
    val name: String?
)

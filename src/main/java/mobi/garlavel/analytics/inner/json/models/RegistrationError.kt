package mobi.garlavel.analytics.inner.json.models

import serialization.JsonFieldName

/**
 * The error text shown on the registration screen.
 */
data class RegistrationError(
    @JsonFieldName("text")
    val text: String?
)

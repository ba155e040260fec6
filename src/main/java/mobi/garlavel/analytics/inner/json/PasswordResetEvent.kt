package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.ContextProperties
import serialization.JsonFieldName

/**
 * A password reset request, with the user and where it was started.
 */
class PasswordResetEvent(
    @JsonFieldName("properties")
    val properties: ContextProperties
) : InnerStatEvent()

package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * Sign-in was refused because the user is under age; carries the auth system that was used.
 */
class AgeRestrictionErrorEvent(authSystem: String) : InnerStatEvent() {

    @JsonFieldName("properties")
    val properties = Properties(Auth(authSystem))

    data class Properties(
        @JsonFieldName("auth")
        val auth: Auth
    )

    data class Auth(
        @JsonFieldName("system")
        val system: String
    )
}

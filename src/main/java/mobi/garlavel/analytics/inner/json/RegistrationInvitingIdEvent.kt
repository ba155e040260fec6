package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * A registration step, with the id of the user who invited this one (empty when there is none)
 * and the screen it happened on.
 */
class RegistrationInvitingIdEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("social")
        val social: Social,
        @JsonFieldName("screen")
        val screen: Screen
    )

    data class Social(
        @JsonFieldName("inviting_id")
        val invitingId: String?
    )

    companion object {
        @JvmStatic
        fun of(invitingId: String?, source: String?): RegistrationInvitingIdEvent =
            RegistrationInvitingIdEvent(Properties(Social(invitingId), Screen(source)))
    }
}

/*
 * Reports how many invites went out at once: of wraps the count in Invite and then Properties,
 * nesting it under "properties" and "invite"; zero or negative counts pass unchecked.
 */
package mobi.garlavel.analytics.inner.json

import serialization.JsonFieldName

/**
 * How many invites were sent at once.
 */
class InviteSentEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("invite")
        val invite: Invite
    )

    data class Invite(
        @JsonFieldName("count")
        val count: Int
    )

    companion object {
        @JvmStatic
        fun of(count: Int): InviteSentEvent = InviteSentEvent(Properties(Invite(count)))
    }
}

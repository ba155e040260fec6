/*
 * Records a chosen gender inside a User object; of builds the whole payload, and the name and time
 * come later from setEvent.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.messenger.properties.User
import serialization.JsonFieldName

/**
 * The gender the user chose, sent as the user's sex.
 */
class GenderAcceptedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("user")
        val user: User
    )

    companion object {
        /**
         * Passes gender as the third of User's five constructor arguments and null for the other
         * four, so argument order decides where the gender lands.
         */
        @JvmStatic
        fun of(gender: String): GenderAcceptedEvent =
            GenderAcceptedEvent(Properties(User(null, null, gender, null, null)))
    }
}

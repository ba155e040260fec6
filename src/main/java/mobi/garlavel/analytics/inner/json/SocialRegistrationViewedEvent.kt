/*
 * Builds the event for a shown social-network registration screen, which puts a SocialProperty
 * under properties.social.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.SocialProperty
import serialization.JsonFieldName

/**
 * The registration screen of a social network was shown.
 */
class SocialRegistrationViewedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("social")
        val social: SocialProperty
    )

    companion object {
        /**
         * Only the network name is filled; the second and third SocialProperty arguments are
         * always null here.
         */
        @JvmStatic
        fun of(network: String?): SocialRegistrationViewedEvent =
            SocialRegistrationViewedEvent(Properties(SocialProperty(network, null, null)))
    }
}

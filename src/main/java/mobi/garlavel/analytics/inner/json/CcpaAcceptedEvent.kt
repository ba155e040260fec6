/*
 * This has the same shape as the CCPA not-accepted and viewed events: of wraps the source string
 * in Screen and then Properties, giving properties.screen in the payload.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * The CCPA notice was accepted on the given screen.
 */
class CcpaAcceptedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("screen")
        val screen: Screen
    )

    companion object {
        @JvmStatic
        fun of(source: String): CcpaAcceptedEvent = CcpaAcceptedEvent(Properties(Screen(source)))
    }
}

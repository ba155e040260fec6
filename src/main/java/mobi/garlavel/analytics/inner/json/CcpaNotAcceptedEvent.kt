/*
 * The static of factory, which Java can call directly, nests the source string as
 * properties.screen through Screen and Properties.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * The CCPA notice was declined on the given screen.
 */
class CcpaNotAcceptedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("screen")
        val screen: Screen
    )

    companion object {
        @JvmStatic
        fun of(source: String): CcpaNotAcceptedEvent = CcpaNotAcceptedEvent(Properties(Screen(source)))
    }
}

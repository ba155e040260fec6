/*
 * The screen name is nested as properties.screen, and the static of factory, which Java can call
 * directly, builds that nesting from a plain source string.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * The age prompt was accepted on the given screen.
 */
class AgeAcceptedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("screen")
        val screen: Screen
    )

    companion object {
        @JvmStatic
        fun of(source: String): AgeAcceptedEvent = AgeAcceptedEvent(Properties(Screen(source)))
    }
}

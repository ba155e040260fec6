/*
 * Builds the shuffle-tap analytics event, which serializes the source screen name as
 * properties.screen.name.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * The shuffle button was tapped on the given screen.
 */
class ShuffleTappedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("screen")
        val screen: Screen
    )

    companion object {
        /**
         * Lets Java call of without Companion; the source string becomes the screen name
         * unchanged.
         */
        @JvmStatic
        fun of(source: String): ShuffleTappedEvent = ShuffleTappedEvent(Properties(Screen(source)))
    }
}

/*
 * Records which screen opened the game center: of wraps the source string in Screen, then
 * Properties, so it nests under "properties" and "screen"; the event name and time stay unset
 * until setEvent stamps them.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * The game center was opened from the given screen.
 */
class GameCenterTappedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("screen")
        val screen: Screen
    )

    companion object {
        @JvmStatic
        fun of(source: String): GameCenterTappedEvent = GameCenterTappedEvent(Properties(Screen(source)))
    }
}

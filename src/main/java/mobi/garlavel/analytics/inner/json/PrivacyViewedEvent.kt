/*
 * Records the privacy notice being shown; of nests the source string as Screen in a local
 * Properties, serialized under "properties" then "screen", with name and time stamped later by
 * setEvent.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.Screen
import serialization.JsonFieldName

/**
 * The privacy notice was shown on the given screen.
 */
class PrivacyViewedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("screen")
        val screen: Screen
    )

    companion object {
        @JvmStatic
        fun of(source: String): PrivacyViewedEvent = PrivacyViewedEvent(Properties(Screen(source)))
    }
}

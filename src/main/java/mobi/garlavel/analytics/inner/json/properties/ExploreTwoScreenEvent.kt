package mobi.garlavel.analytics.inner.json.properties

import mobi.garlavel.analytics.inner.json.InnerStatEvent
import serialization.JsonFieldName

/**
 * Carries the Explore tab that was opened under "properties".
 */
class ExploreTwoScreenEvent(tab: String?) : InnerStatEvent() {

    @JsonFieldName("properties")
    val properties = Properties(tab)

    data class Properties(
        @JsonFieldName("tab")
        val tab: String?
    )
}

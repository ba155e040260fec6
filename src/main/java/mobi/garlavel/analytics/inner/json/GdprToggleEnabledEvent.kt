/*
 * Mirrors GdprToggleDisabledEvent with the same GdprScreenProperties payload from of, so "enabled"
 * versus "disabled" lives only in the event class and the name set by setEvent.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.GdprScreen
import mobi.garlavel.analytics.inner.json.properties.GdprScreenProperties
import serialization.JsonFieldName

/**
 * GDPR toggle turned on, with the screen it happened on.
 */
class GdprToggleEnabledEvent(
    @JsonFieldName("properties")
    val properties: GdprScreenProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun of(source: String): GdprToggleEnabledEvent = GdprToggleEnabledEvent(GdprScreenProperties(GdprScreen(source)))
    }
}

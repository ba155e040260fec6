/*
 * Records a reset of GDPR preferences with the screen it came from; of builds GdprScreen and
 * GdprScreenProperties from source, giving the same payload shape as the other GDPR screen events.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.GdprScreen
import mobi.garlavel.analytics.inner.json.properties.GdprScreenProperties
import serialization.JsonFieldName

/**
 * GDPR preferences reset, with the screen it happened on.
 */
class GdprPreferenceResetEvent(
    @JsonFieldName("properties")
    val properties: GdprScreenProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun of(source: String): GdprPreferenceResetEvent = GdprPreferenceResetEvent(GdprScreenProperties(GdprScreen(source)))
    }
}

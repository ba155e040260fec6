/*
 * Builds the accept event from a screen name: of wraps source in GdprScreen inside
 * GdprScreenProperties, the payload type the other GDPR screen events share, so the class tells
 * them apart.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.GdprScreen
import mobi.garlavel.analytics.inner.json.properties.GdprScreenProperties
import serialization.JsonFieldName

/**
 * GDPR accepted, with the screen it happened on.
 */
class GdprAcceptedEvent(
    @JsonFieldName("properties")
    val properties: GdprScreenProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun of(source: String): GdprAcceptedEvent = GdprAcceptedEvent(GdprScreenProperties(GdprScreen(source)))
    }
}

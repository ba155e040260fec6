/*
 * Records a decline through of, which nests the source screen as GdprScreen in
 * GdprScreenProperties; with @JvmStatic, Java code calls GdprNotAcceptedEvent.of directly instead
 * of going through Companion.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.GdprScreen
import mobi.garlavel.analytics.inner.json.properties.GdprScreenProperties
import serialization.JsonFieldName

/**
 * GDPR declined, with the screen it happened on.
 */
class GdprNotAcceptedEvent(
    @JsonFieldName("properties")
    val properties: GdprScreenProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun of(source: String): GdprNotAcceptedEvent = GdprNotAcceptedEvent(GdprScreenProperties(GdprScreen(source)))
    }
}

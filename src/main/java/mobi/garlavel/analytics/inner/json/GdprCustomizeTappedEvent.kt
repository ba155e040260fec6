/*
 * Builds the customize-tap event in one expression, from source to GdprScreen to
 * GdprScreenProperties.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.GdprScreen
import mobi.garlavel.analytics.inner.json.properties.GdprScreenProperties
import serialization.JsonFieldName

/**
 * GDPR customize button tapped, with the screen it happened on.
 */
class GdprCustomizeTappedEvent(
    @JsonFieldName("properties")
    val properties: GdprScreenProperties
) : InnerStatEvent() {

    companion object {
        /**
         * source is a non-null String, so a Java caller passing null fails at this call instead of
         * sending an empty screen.
         */
        @JvmStatic
        fun of(source: String): GdprCustomizeTappedEvent = GdprCustomizeTappedEvent(GdprScreenProperties(GdprScreen(source)))
    }
}

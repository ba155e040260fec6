/*
 * Turns a screen name into a consent-dialog event through of, nesting it as GdprScreen in
 * GdprScreenProperties; the payload matches GdprAcceptedEvent's, so it alone does not show which
 * GDPR step happened, while the class and the name given to setEvent do.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.GdprScreen
import mobi.garlavel.analytics.inner.json.properties.GdprScreenProperties
import serialization.JsonFieldName

/**
 * GDPR consent dialog shown, with the screen it happened on.
 */
class GdprConsentDialogViewedEvent(
    @JsonFieldName("properties")
    val properties: GdprScreenProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun of(source: String): GdprConsentDialogViewedEvent = GdprConsentDialogViewedEvent(GdprScreenProperties(GdprScreen(source)))
    }
}

/*
 * Records a GDPR screen view; of wraps the source string in GdprScreen and GdprScreenProperties,
 * so the screen name nests under "properties" once serialized.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.models.GdprScreen
import mobi.garlavel.analytics.inner.json.properties.GdprScreenProperties
import serialization.JsonFieldName

/**
 * GDPR screen shown, with the screen it happened on.
 */
class GdprViewedEvent(
    @JsonFieldName("properties")
    val properties: GdprScreenProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun of(source: String): GdprViewedEvent = GdprViewedEvent(GdprScreenProperties(GdprScreen(source)))
    }
}

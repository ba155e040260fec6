package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty
import serialization.JsonFieldName

/**
 * Content was chosen in the studio.
 * The feed name goes into the studio block as its screen and the feed type as its content
 * source.
 */
class StudioContentChoosedEvent(
    @JsonFieldName("properties")
    val properties: StudioProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(type: String?) =
            StudioContentChoosedEvent(StudioProperties(StudioProperty(contentType = type)))

        @JvmStatic
        fun create(type: String?, feedName: String?, feedType: String?) =
            StudioContentChoosedEvent(StudioProperties(StudioProperty(contentType = type, screen = feedName, contentSource = feedType)))
    }
}

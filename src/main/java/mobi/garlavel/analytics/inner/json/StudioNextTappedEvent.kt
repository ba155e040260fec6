package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty
import serialization.JsonFieldName

/**
 * The next button of the studio was tapped.
 * The feed name goes into the studio block as its screen and the feed type as its content
 * source.
 */
class StudioNextTappedEvent(
    @JsonFieldName("properties")
    val properties: StudioProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(feedName: String?, feedType: String?) =
            StudioNextTappedEvent(StudioProperties(StudioProperty(screen = feedName, contentSource = feedType)))

        @JvmStatic
        fun create(feedName: String?, feedType: String?, sessionId: String?, contentType: String?, contentId: String?) =
            StudioNextTappedEvent(StudioProperties(StudioProperty(contentId = contentId, contentType = contentType, screen = feedName, contentSource = feedType, sessionId = sessionId)))
    }
}

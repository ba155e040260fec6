package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty
import serialization.JsonFieldName

/**
 * The back button of the studio was tapped.
 * The feed name goes into the studio block as its screen and the feed type as its content
 * source.
 */
class StudioBackTappedEvent(
    @JsonFieldName("properties")
    val properties: StudioProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(feed: String?, sessionId: String?, feedName: String?, feedType: String?, contentType: String?) =
            StudioBackTappedEvent(StudioProperties(StudioProperty(contentType = contentType, screen = feedName, contentSource = feedType, editing = feed, sessionId = sessionId)))
    }
}

package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty
import serialization.JsonFieldName

/**
 * The add-meme button of the studio was tapped.
 * The feed name goes into the studio block as its screen and the feed type as its content
 * source.
 */
class StudioMemeTappedEvent(
    @JsonFieldName("properties")
    val properties: StudioProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(feed: String?) =
            StudioMemeTappedEvent(StudioProperties(StudioProperty(screen = feed)))
    }
}

package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty
import serialization.JsonFieldName

/**
 * The studio popup was tapped.
 * The feed name goes into the studio block as its screen and the feed type as its content
 * source.
 */
class StudioPopupTappedEvent(
    @JsonFieldName("properties")
    val properties: StudioProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(feedName: String?, feedType: String?) =
            StudioPopupTappedEvent(StudioProperties(StudioProperty(screen = feedName, contentSource = feedType)))
    }
}

package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.StudioProperties
import mobi.garlavel.analytics.inner.json.properties.StudioProperty
import serialization.JsonFieldName

/**
 * The done button of the studio was tapped; dt is the editing time.
 * The feed name goes into the studio block as its screen and the feed type as its content
 * source.
 */
class StudioDoneTappedEvent(
    @JsonFieldName("properties")
    val properties: StudioProperties
) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(dt: String?) =
            StudioDoneTappedEvent(StudioProperties(StudioProperty(editing = dt)))

        @JvmStatic
        fun create(dt: String?, sessionId: String?, feedName: String?, feedType: String?) =
            StudioDoneTappedEvent(StudioProperties(StudioProperty(screen = feedName, contentSource = feedType, editing = dt, sessionId = sessionId)))
    }
}

package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty
import serialization.JsonFieldName

/**
 * A feed ran out of unread content.
 */
class UnreadsZeroEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    /**
     * Channel and tag are built only for non-null ids.
     */
    class Properties(feedType: String?, channelId: String?, tagId: String?) {
        @JsonFieldName("feed")
        val feed = FeedProperty(feedType)

        @JsonFieldName("channel")
        val channel = channelId?.let { ChannelProperty(it) }

        @JsonFieldName("tag")
        val tag = tagId?.let { TagProperty(it) }
    }
}

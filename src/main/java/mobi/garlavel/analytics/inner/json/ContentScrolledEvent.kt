package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty
import serialization.JsonFieldName

/**
 * A content item was scrolled past in a feed. Channel and tag are null unless the feed is a channel or a tag feed.
 */
class ContentScrolledEvent(
    @JsonFieldName("properties")
    val properties: ContentScrolledProperties
) : InnerStatEvent() {

    data class ContentScrolledProperties(
        @JsonFieldName("feed")
        val feed: FeedProperty,
        @JsonFieldName("content")
        val content: ContentProperty,
        @JsonFieldName("channel")
        val channel: ChannelProperty?,
        @JsonFieldName("tag")
        val tag: TagProperty?
    )
}

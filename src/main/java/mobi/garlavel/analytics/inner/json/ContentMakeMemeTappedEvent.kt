package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty
import serialization.JsonFieldName

/**
 * The make-a-meme button of a content item was tapped. Channel and tag are null unless the feed is a channel or a tag feed.
 */
class ContentMakeMemeTappedEvent(
    @JsonFieldName("properties")
    val properties: ContentMakeMemeTappedProperties
) : InnerStatEvent() {

    data class ContentMakeMemeTappedProperties(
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

/*
 * Feed, content, optional channel and tag, and a social block are nested into Properties. The
 * static init builds the whole tree from plain ids, so Java callers never assemble the nested
 * objects themselves.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.SocialProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty
import serialization.JsonFieldName

/**
 * The friends list of the sharing popup was shown for a content item.
 */
class ContentSharedPopupFriendsViewed(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    /**
     * Only channel and tag may be null here, while feed, content and social are always present.
     */
    data class Properties(
        @JsonFieldName("feed")
        val feed: FeedProperty,
        @JsonFieldName("content")
        val content: ContentProperty,
        @JsonFieldName("channel")
        val channel: ChannelProperty?,
        @JsonFieldName("tag")
        val tag: TagProperty?,
        @JsonFieldName("social")
        val social: SocialProperty
    )

    /**
     * init puts the raw share type in the third SocialProperty slot and leaves the first two null,
     * and it always builds feed and content even from null ids.
     */
    companion object {
        /**
         * Channel and tag are built only for non-null ids.
         */
        @JvmStatic
        fun init(feedType: String?, contentId: String?, channelId: String?, tagId: String?, rawShareType: String?) =
            ContentSharedPopupFriendsViewed(
                Properties(
                    feed = FeedProperty(feedType),
                    content = ContentProperty(id = contentId),
                    channel = channelId?.let { ChannelProperty(it) },
                    tag = tagId?.let { TagProperty(it) },
                    social = SocialProperty(null, null, rawShareType)
                )
            )
    }
}

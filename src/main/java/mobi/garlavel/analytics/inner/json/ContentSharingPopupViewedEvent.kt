package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.SocialProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty
import serialization.JsonFieldName

/**
 * The sharing (or content option) popup of a content item was shown.
 */
class ContentSharingPopupViewedEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    /**
     * Channel and tag are built only for non-null ids. The share types go into the social block,
     * the raw one as its variant.
     */
    class Properties @JvmOverloads constructor(
        feedType: String?,
        contentId: String?,
        channelId: String?,
        tagId: String?,
        rawShareType: String?,
        shareType: String?,
        contentType: String? = null
    ) {
        @JsonFieldName("feed")
        val feed = FeedProperty(feedType)

        @JsonFieldName("content")
        val content = ContentProperty(id = contentId, type = contentType)

        @JsonFieldName("channel")
        val channel = channelId?.let { ChannelProperty(it) }

        @JsonFieldName("tag")
        val tag = tagId?.let { TagProperty(it) }

        @JsonFieldName("social")
        val social = SocialProperty(shareType, null, rawShareType)
    }
}

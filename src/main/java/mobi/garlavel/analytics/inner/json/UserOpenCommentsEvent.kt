package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty
import mobi.garlavel.rest.content.GarlaVel
import serialization.JsonFieldName

/**
 * The comments of a content item were opened; action tells how (see
 * InnerEventsParams.CommentOpenAction).
 */
class UserOpenCommentsEvent(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    data class Properties(
        @JsonFieldName("feed")
        val feed: FeedProperty,
        @JsonFieldName("content")
        val content: ContentProperty,
        @JsonFieldName("channel")
        val channel: ChannelProperty?,
        @JsonFieldName("tag")
        val tag: TagProperty?,
        @JsonFieldName("comments")
        val comments: Comments
    )

    data class Comments(
        @JsonFieldName("enabled")
        val enabled: Boolean?,
        @JsonFieldName("from_button")
        val fromButton: Boolean? = null
    )

    companion object {
        /**
         * Channel and tag are built only for non-null ids. feedSource is the feed the content was
         * loaded for.
         */
        @JvmStatic
        fun init(
            content: GarlaVel,
            action: String?,
            commentsEnabled: Boolean?,
            feedType: String?,
            channelId: String?,
            tagId: String?,
            feedSource: String?
        ) = UserOpenCommentsEvent(
            Properties(
                feed = FeedProperty(feedType, feedSource),
                content = ContentProperty(id = content.id, type = content.type, action = action),
                channel = channelId?.let { ChannelProperty(it) },
                tag = tagId?.let { TagProperty(it) },
                comments = Comments(commentsEnabled)
            )
        )

        /**
         * The reporter's form: the screen the comments were opened from, the feed it showed,
         * whether the comments button was used, and the feed source as the feed and the content
         * name it.
         */
        @JvmStatic
        fun init(
            content: GarlaVel,
            screen: String?,
            feedName: String?,
            isFromButton: Boolean,
            feedType: String?,
            channelId: String?,
            tagId: String?,
            feedSource: String?
        ) = UserOpenCommentsEvent(
            Properties(
                feed = FeedProperty(feedType ?: feedName, feedSource),
                content = ContentProperty(id = content.id, type = content.type, action = screen),
                channel = channelId?.let { ChannelProperty(it) },
                tag = tagId?.let { TagProperty(it) },
                comments = Comments(null, isFromButton)
            )
        )
    }
}

/*
 * A scrolled-away video is reported as properties holding feed, content, optional channel and tag,
 * and a video block, and create assembles that tree from flat arguments.
 */
package mobi.garlavel.analytics.inner.json

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty
import mobi.garlavel.analytics.inner.json.properties.ContentProperty
import mobi.garlavel.analytics.inner.json.properties.FeedProperty
import mobi.garlavel.analytics.inner.json.properties.TagProperty
import serialization.JsonFieldName

/**
 * A video was scrolled away from, with how much of it had been watched.
 */
class ContentVideoScrolled(
    @JsonFieldName("properties")
    val properties: Properties
) : InnerStatEvent() {

    /**
     * channel and tag are nullable, and create sets them only when their ids are non-null.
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
        @JsonFieldName("video")
        val video: Video
    )

    /**
     * proportion goes out under the JSON key watched, not proportion, and it must be a non-null
     * string, while position may be null.
     */
    data class Video(
        @JsonFieldName("full_view_requested")
        val fullViewRequested: Boolean,
        @JsonFieldName("watched")
        val proportion: String,
        @JsonFieldName("position")
        val position: String?
    )

    companion object {
        /**
         * feedId is passed straight into FeedProperty, and content gets only its id, with all
         * other content fields left at their defaults.
         */
        @JvmStatic
        fun create(
            contentId: String?,
            feedId: String?,
            channelId: String?,
            tagId: String?,
            fullViewRequested: Boolean,
            proportion: String,
            position: String?
        ) = ContentVideoScrolled(
            Properties(
                feed = FeedProperty(feedId),
                content = ContentProperty(id = contentId),
                channel = channelId?.let { ChannelProperty(it) },
                tag = tagId?.let { TagProperty(it) },
                video = Video(fullViewRequested, proportion, position)
            )
        )
    }
}

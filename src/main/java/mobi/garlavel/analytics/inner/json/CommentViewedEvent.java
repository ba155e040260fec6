/*
 * All the data for one viewed comment is gathered in the constructor, namely the feed type,
 * content id, comment fields and optional channel, tag and share blocks. It is stored in a private
 * nested holder that Gson writes out by its SerializedName keys.
 */
package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.CommentProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.SocialProperty;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;

/**
 * A comment was shown to the user. The event is complete after construction.
 */
public class CommentViewedEvent extends InnerStatEvent {

    /**
     * Public and reassignable, and never null once the constructor has run.
     */
    @SerializedName("properties")
    public CommentViewedProperties properties;

    /**
     * channel and tag are attached only for non-null ids. The parent id is kept only for replies.
     */
    public CommentViewedEvent(String contentId, String commentId, boolean isReply, String parentCommentId,
                              String createdAt, String state, String feedType, String channelId, String tagId,
                              String shareType) {
        this.properties = new CommentViewedProperties();
        this.properties.feed = new FeedProperty(feedType);
        // Only the content id is filled, and the other eight content fields stay null.
        this.properties.content = new ContentProperty(contentId, null, null, null, null, null, null, null, null);
        if (channelId != null) {
            this.properties.channel = new ChannelProperty(channelId);
        }
        if (tagId != null) {
            this.properties.tag = new TagProperty(tagId);
        }
        // When isReply is false the parent id is dropped even if one was given, so isReply false
        // with parentCommentId "c1" sends a null parent.
        this.properties.comment = new CommentProperty(commentId, isReply, createdAt,
                isReply ? parentCommentId : null, state);
        // The share type fills only the first SocialProperty slot, and a null share type leaves
        // social unset.
        if (shareType != null) {
            this.properties.social = new SocialProperty(shareType, null, null);
        }
    }

    /**
     * Private, so these blocks are reachable only through the constructor, and fields left null
     * here are the ones whose ids were null.
     */
    private static class CommentViewedProperties {

        @SerializedName("feed")
        public FeedProperty feed;

        @SerializedName("channel")
        public ChannelProperty channel;

        @SerializedName("tag")
        public TagProperty tag;

        @SerializedName("content")
        public ContentProperty content;

        @SerializedName("comment")
        public CommentProperty comment;

        @SerializedName("social")
        public SocialProperty social;
    }
}

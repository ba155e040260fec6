/*
 * Analytics event for sharing a comment, fully built in the constructor. It combines feed,
 * content, social and comment blocks with either a channel or a tag block, chosen by the feed
 * type.
 */
package mobi.garlavel.analytics.inner.json;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.CommentProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.SocialProperty;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;

public class CommentSharedEvent extends InnerStatEvent {

    @SerializedName("properties")
    public PropertiesContentShared properties;

    /**
     * feedType must not be null: equals is called on it, so null throws a NullPointerException.
     */
    public CommentSharedEvent(String feedType,
                              @NonNull String contentId,
                              String channelId,
                              String tagId,
                              @NonNull String socialType,
                              @NonNull String commentId,
                              boolean isChildComment,
                              @NonNull String commentText,
                              String commentParentId,
                              String commentState,
                              String feedId) {
        this.properties = new PropertiesContentShared();
        this.properties.feed = new FeedProperty(feedType, feedId);
        // Only contentId is filled; the other eight ContentProperty values are null.
        this.properties.content = new ContentProperty(contentId, null, null, null, null, null, null, null, null);

        // The feed type selects at most one block. "channel" adds channelId, "tag" adds tagId, and
        // any other value adds neither, so the unused id argument is ignored.
        if (feedType.equals("channel")) {
            this.properties.channel = new ChannelProperty(channelId);
        }

        if (feedType.equals("tag")) {
            this.properties.tag = new TagProperty(tagId);
        }

        // Only the social type is sent; both other SocialProperty values are null.
        this.properties.social = new SocialProperty(socialType, null, null);

        // The parent id is kept only for child comments. For example, isChildComment false with
        // commentParentId "p1" sends null as the parent.
        this.properties.comment = new CommentProperty
                (
                        commentId,
                        isChildComment,
                        commentText,
                        isChildComment ? commentParentId : null,
                        commentState
                );
    }

    /**
     * Only feed, content, social and comment are always set; channel and tag depend on feedType.
     */
    private static class PropertiesContentShared {

        @SerializedName("feed")
        public FeedProperty feed;

        @SerializedName("channel")
        public ChannelProperty channel;

        @SerializedName("tag")
        public TagProperty tag;

        @SerializedName("content")
        public ContentProperty content;

        @SerializedName("social")
        public SocialProperty social;

        @SerializedName("comment")
        public CommentProperty comment;
    }

}

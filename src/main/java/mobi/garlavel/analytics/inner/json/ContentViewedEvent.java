/*
 * Analytics event for viewing content. setProperties fills feed, content, interface and network
 * blocks and adds channel and tag only when their ids are not null.
 */
package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.InterfaceProperty;
import mobi.garlavel.analytics.inner.json.properties.NetworkProperty;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;

public class ContentViewedEvent extends InnerStatEvent {

    @SerializedName("properties")
    public ContentViewedProperties properties;

    /**
     * A new properties object replaces any earlier one on each call.
     */
    public void setProperties(String feedType, String contentId, String channelId, String tagId, boolean isPlaylist,
            Boolean output, String pushId, Integer contentCount, String feedId, String playlistId,
                              String sharedPlaylistId, boolean liked, int numberOfLikes) {
        this.properties = new ContentViewedProperties();
        this.properties.feed = new FeedProperty(feedType, feedId);
        // contentId, playlistId, sharedPlaylistId, output and contentCount fill the 1st, 2nd, 4th,
        // 6th and 9th ContentProperty slots; the rest are null.
        this.properties.content = new ContentProperty(contentId, playlistId, null, sharedPlaylistId,
                                                      null, output, null, null, contentCount);

        // Both id checks run independently, so channel and tag can appear together.
        if (channelId != null) {
            this.properties.channel = new ChannelProperty(channelId);
        }
        if (tagId != null) {
            this.properties.tag = new TagProperty(tagId);
        }
        // Playlist flag, like count and liked state are always filled here; numberOfLikes is a
        // primitive int, so it arrives as 0 rather than null when there are no likes.
        this.properties.anInterface = new InterfaceProperty(isPlaylist, numberOfLikes, liked);
        // pushId is the only value in the "network" block.
        this.properties.networkProperty = new NetworkProperty(pushId);
    }

    public static final class ContentViewedProperties {

        @SerializedName("feed")
        public FeedProperty feed;

        @SerializedName("channel")
        public ChannelProperty channel;

        @SerializedName("tag")
        public TagProperty tag;

        @SerializedName("content")
        public ContentProperty content;

        @SerializedName("interface")
        public InterfaceProperty anInterface;

        @SerializedName("network")
        public NetworkProperty networkProperty;

    }
}

/*
 * Analytics event for zooming into content. setProperties fills feed, content and interface blocks
 * and adds channel and tag only for ids that are not null.
 */
package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.InterfaceProperty;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;

public class ContentZoomedEvent extends InnerStatEvent {

	@SerializedName("properties")
	public ContentZoomedProperties properties;

	public void setProperties(String feedType, String contentId, String channelId, String tagId, boolean isPlaylist,
			String feedId, String playlistId) {
		this.properties = new ContentZoomedProperties();
		this.properties.feed = new FeedProperty(feedType, feedId);
		// Only contentId and playlistId reach ContentProperty; the other seven values are null.
		this.properties.content = new ContentProperty(contentId, playlistId, null, null, null, null, null, null, null);

		// The two checks are independent, so channel and tag can both appear.
		if (channelId != null) {
			this.properties.channel = new ChannelProperty(channelId);
		}
		if (tagId != null) {
			this.properties.tag = new TagProperty(tagId);
		}
		// Only the playlist flag is set; the two like values are null, unlike the viewed event,
		// which fills them.
		this.properties.anInterface = new InterfaceProperty(isPlaylist, null, null);
	}

	public static class ContentZoomedProperties {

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

	}
}

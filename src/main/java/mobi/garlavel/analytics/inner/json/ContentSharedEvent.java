/*
 * Analytics event for sharing content. setProperties fills feed, content and social blocks and
 * adds channel and tag blocks only for ids that are not null. None of the fields carries
 * @SerializedName, so under Gson's default naming the JSON keys are the field names themselves.
 */
package mobi.garlavel.analytics.inner.json;

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.SocialProperty;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;

public class ContentSharedEvent extends InnerStatEvent {

    public ContentSharedProperties properties;

    public void setProperties(String feedType,
                              String contentId,
                              String channelId,
                              String tagId,
                              String socialType,
                              String socialCount,
                              String socialsPerDay,
                              String feedId,
                              String playlistId
    ) {
        this.properties = new ContentSharedProperties();
        this.properties.feed = new FeedProperty(feedType, feedId);
        // playlistId is the only value besides contentId passed to ContentProperty; the other
        // seven are null.
        this.properties.content = new ContentProperty(contentId, playlistId, null, null, null, null, null, null, null);

        // Channel and tag are checked independently, so both blocks can be present at once, or
        // neither.
        if (channelId != null) {
            this.properties.channel = new ChannelProperty(channelId);
        }
        if (tagId != null) {
            this.properties.tag = new TagProperty(tagId);
        }
        // Null counts become "" so the social block always holds strings. For example, socialCount
        // null and socialsPerDay "5" give "" and "5".
        this.properties.social = new SocialProperty(socialType, socialCount != null ? socialCount : "",
                                                    socialsPerDay != null ? socialsPerDay : "");
    }

    private static class ContentSharedProperties {

        public FeedProperty feed;

        public ChannelProperty channel;

        public TagProperty tag;

        public ContentProperty content;

        public SocialProperty social;

    }
}

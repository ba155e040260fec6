/*
 * Analytics event for a displayed error. setProperties stores the given error block together with
 * feed and content blocks, and adds channel and tag blocks only for ids that are not null.
 */
package mobi.garlavel.analytics.inner.json;

import androidx.annotation.NonNull;

import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.ErrorProperty;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;

public class ErrorViewedEvent extends InnerStatEvent {

    public ErrorViewedProperties properties;

    public void setProperties(@NonNull ErrorProperty error,
                              String feedType,
                              String contentId,
                              String channelId,
                              String tagId,
                              String feedId) {
        this.properties = new ErrorViewedProperties();
        // The caller's ErrorProperty is stored as given.
        this.properties.error = error;
        this.properties.feed = new FeedProperty(feedType, feedId);
        // Only contentId is filled; the other eight values are null.
        this.properties.content = new ContentProperty(contentId, null, null, null, null, null, null, null, null);

        // Channel and tag are checked independently, so both blocks can appear together.
        if (channelId != null) {
            this.properties.channel = new ChannelProperty(channelId);
        }
        if (tagId != null) {
            this.properties.tag = new TagProperty(tagId);
        }
    }

    private static class ErrorViewedProperties {

        public FeedProperty feed;

        public ChannelProperty channel;

        public TagProperty tag;

        public ContentProperty content;

        public ErrorProperty error;

    }
}

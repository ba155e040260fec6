package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.ContentProperty;

/**
 * The boost popup of a content item was shown.
 */
public class ContentBoostViewedEvent extends InnerStatEvent {

    @SerializedName("properties")
    public ContentBoostViewedProperties properties;

    /**
     * Each call replaces the previous properties; only the content id is sent.
     */
    public void setProperties(String contentId) {
        this.properties = new ContentBoostViewedProperties();
        this.properties.content = new ContentProperty(contentId, null, null, null, null, null, null, null, null);
    }

    private static class ContentBoostViewedProperties {

        @SerializedName("content")
        public ContentProperty content;
    }
}

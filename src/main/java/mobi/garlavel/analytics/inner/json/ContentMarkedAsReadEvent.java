package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.ContentProperty;

/**
 * A content item was marked as read.
 */
public class ContentMarkedAsReadEvent extends InnerStatEvent {

    @SerializedName("properties")
    public ContentMarkedAsReadProperties properties;

    /**
     * Each call replaces the previous properties; only the content id is sent.
     */
    public void setProperties(String contentId) {
        this.properties = new ContentMarkedAsReadProperties();
        this.properties.content = new ContentProperty(contentId, null, null, null, null, null, null, null, null);
    }

    private static class ContentMarkedAsReadProperties {

        @SerializedName("content")
        public ContentProperty content;
    }
}

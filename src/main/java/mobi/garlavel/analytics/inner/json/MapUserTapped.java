package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.messenger.properties.User;

/**
 * A user pin on the map was tapped.
 */
public class MapUserTapped extends InnerStatEvent {

    @SerializedName("properties")
    public MapUserProperties properties;

    /**
     * Each call replaces the previous properties.
     */
    public void setProperties(User user) {
        this.properties = new MapUserProperties();
        this.properties.user = user;
    }

    private static class MapUserProperties {

        @SerializedName("user")
        public User user;
    }
}

/*
 * Analytics event whose constructor records one is-new flag as a "user" block under "properties".
 */
package mobi.garlavel.analytics.inner.json;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.properties.UserProperty;

public class IsNewTappedEvent extends InnerStatEvent {

    @SerializedName("properties")
    public PropertiesIsNewTapped properties;

    /**
     * The flag is a primitive boolean, so the user block always holds true or false.
     */
    public IsNewTappedEvent(boolean isNew) {
        this.properties = new PropertiesIsNewTapped();
        this.properties.user = new UserProperty(isNew);
    }

    private static class PropertiesIsNewTapped {

        @SerializedName("user")
        public UserProperty user;
    }

}

package mobi.garlavel.analytics.inner.ab;

import mobi.garlavel.analytics.inner.messenger.properties.User;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.InnerStatEvent;

public class AbTestStatEvent extends InnerStatEvent {

	@SerializedName("properties")
    public AbProperties mProperties;

    /**
     * Only the user id is filled; the other four User fields are null. Each call replaces the
     * previous properties.
     */
    public void setProperties(String userId) {
        this.mProperties = new AbProperties();
        this.mProperties.mUser = new User(userId, null, null, null, null);
    }

    private static class AbProperties {

        @SerializedName("user")
        public User mUser;
    }
}

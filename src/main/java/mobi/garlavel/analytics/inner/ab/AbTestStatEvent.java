package mobi.garlavel.analytics.inner.ab;

import userinfo.UserInfo2;

import fu.c_2;

import mobi.garlavel.analytics.inner.json.InnerStatEvent;

public class AbTestStatEvent extends InnerStatEvent {

	@c_2("properties")
    public AbProperties mProperties;

    /**
     * Only the user id is filled; the other four UserInfo2 fields are null. Each call replaces the
     * previous properties.
     */
    public void setProperties(String userId) {
        this.mProperties = new AbProperties();
        this.mProperties.mUser = new UserInfo2(userId, null, null, null, null);
    }

    private static class AbProperties {

        @c_2("user")
        public UserInfo2 mUser;
    }
}

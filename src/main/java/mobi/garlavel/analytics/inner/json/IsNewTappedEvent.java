package mobi.garlavel.analytics.inner.json;

import fu.c_2;

import mobi.garlavel.analytics.inner.json.properties.UserProperty;

public class IsNewTappedEvent extends InnerStatEvent {

    @c_2("properties")
    public PropertiesIsNewTapped properties;

    /**
     * The event is complete after construction; its only payload is the is-new flag under "user".
     */
    public IsNewTappedEvent(boolean isNew) {
        this.properties = new PropertiesIsNewTapped();
        this.properties.user = new UserProperty(isNew);
    }

    private static class PropertiesIsNewTapped {

        @c_2("user")
        public UserProperty user;
    }

}

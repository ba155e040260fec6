package mobi.garlavel.analytics.inner.json;

import co.milavia.bricks.DontObfuscate;

import fu.c_2;

import mobi.garlavel.analytics.inner.json.models.PushToken;
import mobi.garlavel.analytics.inner.json.properties.PushProperty;

@DontObfuscate
public class PushNotificationClosedEvent extends InnerStatEvent {

    @c_2("properties")
    public PushClosedProperties pushReceivedProperties;

    /**
     * The twelfth PushProperty argument is fixed to false, and the other arguments not taken from
     * parameters are null. Each call replaces the previous properties.
     */
    public void setProperties(String pushToken, String pushType, String pushId, String message,
            String cause, String title, Integer badgeCounter, String contentId) {
        this.pushReceivedProperties = new PushClosedProperties();
        this.pushReceivedProperties.pushToken = new PushToken(pushToken);
        this.pushReceivedProperties.push = new PushProperty(pushType, pushId, message, badgeCounter, cause, title,
                null, null, contentId, null, null, false, null, null, null, null);
    }

    private static class PushClosedProperties {

        @c_2("push_token")
        public PushToken pushToken;

        @c_2("push")
        public PushProperty push;

    }

}

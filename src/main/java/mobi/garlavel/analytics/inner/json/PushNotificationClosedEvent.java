/*
 * Analytics event for a dismissed push notification. setProperties stores the push token under
 * "push_token" and the push details under "push", inside "properties".
 */
package mobi.garlavel.analytics.inner.json;

import co.milavia.bricks.DontObfuscate;

import com.google.gson.annotations.SerializedName;

import mobi.garlavel.analytics.inner.json.models.PushToken;
import mobi.garlavel.analytics.inner.json.properties.PushProperty;

@DontObfuscate
public class PushNotificationClosedEvent extends InnerStatEvent {

    @SerializedName("properties")
    public PushClosedProperties pushReceivedProperties;

    /**
     * Each call replaces both blocks with new objects built from these arguments.
     */
    public void setProperties(String pushToken, String pushType, String pushId, String message,
            String cause, String title, Integer badgeCounter, String contentId) {
        this.pushReceivedProperties = new PushClosedProperties();
        this.pushReceivedProperties.pushToken = new PushToken(pushToken);
        // Eight PushProperty values are passed in from the arguments and seven are null. The
        // twelfth is always the literal false, whatever the notification.
        this.pushReceivedProperties.push = new PushProperty(pushType, pushId, message, badgeCounter, cause, title,
                null, null, contentId, null, null, false, null, null, null, null);
    }

    private static class PushClosedProperties {

        @SerializedName("push_token")
        public PushToken pushToken;

        @SerializedName("push")
        public PushProperty push;

    }

}

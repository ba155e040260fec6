package notifications;

import androidx.annotation.NonNull;

import mobi.garlavel.app.notifications.RestNotificationManager;
import mobi.garlavel.rest.content.RestNotification;

/**
 * Takes the notifications (the unread counters) that REST responses carry and hands them to the
 * app's notification listeners through RestNotificationManager.
 */
public final class NotificationManager {

    private static final NotificationManager INSTANCE = new NotificationManager();

    public static NotificationManager getInstance() {
        return INSTANCE;
    }

    private NotificationManager() {
    }

    /**
     * hasPrevPage tells whether the response was a feed page with a page before it; the counters
     * are forwarded either way.
     */
    public void handle(@NonNull RestNotification notification, Boolean hasPrevPage) {
        RestNotificationManager.get().onNotification(notification);
    }
}

/*
 * Static forwarder that hands a publish notifier to a notification work object as its notification
 * source.
 */
package app.debugpanel;

import mobi.garlavel.debugpanel.NotificationWork;
import mobi.garlavel.notifications.PublishNotifier;

public final class NotificationWorkHelper {

    public static void setNotificationSource(NotificationWork notificationWork, PublishNotifier source) {
        notificationWork.setNotificationSource(source);
    }

}

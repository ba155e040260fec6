package mobi.garlavel.app.notifications;

import androidx.annotation.NonNull;

import mobi.garlavel.rest.content.RestNotification;

/**
 * Receives the notification block (the unread counters) that REST responses carry.
 */
public interface NotificationListener {

    void onNotification(@NonNull RestNotification notification);
}

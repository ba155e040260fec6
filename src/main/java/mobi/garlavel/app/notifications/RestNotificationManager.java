package mobi.garlavel.app.notifications;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import mobi.garlavel.rest.content.RestNotification;

/**
 * Hands the notification of every REST response to the registered listeners. A listener is kept
 * once however often it registers; listeners may register and unregister from any thread, also
 * while a notification is being handed out.
 */
public final class RestNotificationManager implements NotificationListener {

    private static final RestNotificationManager INSTANCE = new RestNotificationManager();

    private final CopyOnWriteArrayList<NotificationListener> listeners = new CopyOnWriteArrayList<>();

    public static RestNotificationManager get() {
        return INSTANCE;
    }

    private RestNotificationManager() {
    }

    public void registerListener(@NonNull NotificationListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(@NonNull NotificationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onNotification(@NonNull RestNotification notification) {
        for (NotificationListener listener : listeners) {
            listener.onNotification(notification);
        }
    }
}

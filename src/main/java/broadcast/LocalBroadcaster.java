/*
 * Keeps one process-wide LocalBroadcastManager wrapper, created lazily on the first getInstance
 * call, and passes intents to it.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends broadcasts that stay inside the app.
 */
public final class LocalBroadcaster {
    private static volatile LocalBroadcaster instance;
    private final LocalBroadcastManager manager;

    private LocalBroadcaster(@NonNull Context context) {
        // Holding the application context keeps the singleton from retaining whichever activity
        // asked first.
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static LocalBroadcaster getInstance(@NonNull Context context) {
        // Double-checked locking: the volatile field lets threads that skip the lock see the built
        // instance. The contexts of later calls are ignored.
        if (instance == null) {
            synchronized (LocalBroadcaster.class) {
                if (instance == null) {
                    instance = new LocalBroadcaster(context);
                }
            }
        }
        return instance;
    }

    public boolean sendBroadcast(@NonNull Intent intent) {
        return manager.sendBroadcast(intent);
    }
}

/*
 * Mirrors incoming inner stat events into one summary notification listing the most recent ones,
 * but only while enabled. The enabled flag is read from preferences when the observed lifecycle
 * starts and written back when it stops, so register must be called for the switch to take effect.
 * Each accepted event goes into a timestamp-keyed buffer capped at ten, and the notification is
 * rebuilt from that buffer and re-posted under a fixed id.
 */
package app.debugpanel;

import android.app.NotificationManager;
import android.content.Context;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import mobi.garlavel.util.LifecycleUtils;

import com.gnext.x.R;

import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;

import prefs.Preferences;

public class EventsNotification {

    @NonNull
    private final Context context;
    @NonNull
    private final Lifecycle lifecycle;

    private final NotificationChannelCreator channelManager;
    private final NotificationManager notificationManager;
    @NonNull
    private final Preferences preferences;

    private boolean enabled;

    /**
     * Keys are event timestamps, so the array stays sorted oldest first; a second event with an
     * equal timestamp replaces the first.
     */
    private final LongSparseArray<InnerStatEvent> recentEvents = new LongSparseArray<>();

    public EventsNotification(
            @NonNull Context context,
            @NonNull Lifecycle lifecycle,
            @NonNull NotificationChannelCreator channelManager,
            @NonNull NotificationManager notificationManager,
            @NonNull Preferences preferences
    ) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.channelManager = channelManager;
        this.notificationManager = notificationManager;
        this.preferences = preferences;
    }

    public void register() {
        LifecycleUtils.addObserver(lifecycle, lifecycleObserver);
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void onEvent(@NonNull InnerStatEvent event) {
        if (!isEnabled()) {
            return;
        }

        addRecentEvent(event);

        // Re-posting under the fixed id 1138 replaces the previous notification instead of
        // stacking a new one per event.
        String channelId = channelManager.createNotificationChannel(Channel.OTHER);

        notificationManager.notify(1138, buildNotification(channelId).build());
    }

    @NonNull
    private final LifecycleObserver lifecycleObserver =
            new DefaultLifecycleObserver() {
                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    enabled = preferences.getBoolean("prefs.debug_panel.events_notification_state", false);
                }

                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    preferences.putBoolean("prefs.debug_panel.events_notification_state", enabled);
                }
            };

    private synchronized void addRecentEvent(@NonNull InnerStatEvent event) {
        recentEvents.put(event.getTimestamp(), event);

        // Because keys sort ascending, index 0 holds the oldest timestamp: with events at times 1
        // through 11, adding the eleventh drops the one at time 1, leaving ten.
        if (recentEvents.size() > 10) {
            recentEvents.removeAt(0);
        }
    }

    private NotificationCompat.Builder buildNotification(@NonNull String id) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        builder.setSmallIcon(R.drawable.dp_events_ic_notification_24dp);
        builder.setContentTitle(context.getString(R.string.events_notification_title));
        builder.setLocalOnly(true);
        builder.setOnlyAlertOnce(true);
        // Auto-cancel removes the notification when it is tapped; the next accepted event posts it
        // again.
        builder.setAutoCancel(true);
        builder.setStyle(buildInboxStyle(builder));

        return builder;
    }

    @NonNull
    private NotificationCompat.InboxStyle buildInboxStyle(@NonNull NotificationCompat.Builder builder) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        int i = 0;
        // Walks from the newest entry down to the oldest; the counter caps the lines at ten, which
        // the buffer size already ensures. The first, newest event also becomes the collapsed
        // content text.
        for (int j = recentEvents.size() - 1; j >= 0; j--) {
            i++;

            if (i <= 10) {
                String title = recentEvents.valueAt(j).getEvent() + ": " + recentEvents.valueAt(j).getId();

                if (i == 1) {
                    builder.setContentText(title);
                }

                style.addLine(title);
            }
        }
        return style;
    }
}

/*
 * Collects recent analytics events and shows them as one inbox-style notification while a debug
 * toggle is on. The toggle is read from prefs when the application lifecycle starts and written
 * back when it stops, through an observer that init() registers. Until init() runs, the flag
 * starts false and is neither loaded nor saved. showEvent appends to a buffer keyed by timestamp
 * and capped at ten, then reposts the notification under one fixed ID, so each post replaces the
 * previous one. Turning the toggle off also empties the buffer, while dismiss only removes the
 * notification.
 */
package mobi.garlavel.debugpanel;

import android.app.NotificationManager;
import android.content.Context;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;

@Singleton
public class EventsNotificationController {

    /**
     * Caps both the buffered events and the inbox lines shown.
     */
    private static final int MAX_EVENTS_COUNT = 10;
    /**
     * A single fixed ID makes every notify replace the same notification, and lets dismiss cancel
     * it.
     */
    private static final int NOTIFICATION_ID = 0x472;

    private final Context context;
    private final Lifecycle lifecycle;
    private final NotificationChannelCreator channelCreator;
    private final NotificationManager notificationManager;
    private final Prefs prefs;

    private boolean notificationEnabled;

    /**
     * LongSparseArray keeps its keys sorted ascending, so index 0 always holds the oldest
     * timestamp. Two events with an equal timestamp share one slot, and the later one wins.
     */
    private final LongSparseArray<InnerStatEvent> events = new LongSparseArray<>();

    @Inject
    public EventsNotificationController(Context context,
                                        @Named("application") Lifecycle lifecycle,
                                        NotificationChannelCreator channelCreator,
                                        NotificationManager notificationManager,
                                        Prefs prefs) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.channelCreator = channelCreator;
        this.notificationManager = notificationManager;
        this.prefs = prefs;
    }

    /**
     * The default is false, so the toggle is off on first start. Its state survives a restart only
     * if the lifecycle reached onStop before the process ended.
     */
    private final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            notificationEnabled = prefs.getBoolean("prefs.debug_panel.events_notification_state", false);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            prefs.putBoolean("prefs.debug_panel.events_notification_state", notificationEnabled);
        }
    };

    public void init() {
        lifecycle.addObserver(lifecycleObserver);
    }

    public void turnOnNotification() {
        notificationEnabled = true;
    }

    public void turnOffNotification() {
        notificationEnabled = false;
        clearBuffer();
    }

    public synchronized boolean isNotificationEnable() {
        return notificationEnabled;
    }

    /**
     * While the toggle is off, the event is dropped and not buffered. The channel is requested on
     * every call before the notification is built.
     */
    public synchronized void showEvent(InnerStatEvent event) {
        if(isNotificationEnable()) {
            addEvent(event);
            String id = channelCreator.createNotificationChannel(Channel.OTHER);
            notificationManager.notify(NOTIFICATION_ID, createNotification(id).build());
        }
    }

    public void dismiss() {
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public synchronized void clearBuffer() {
        events.clear();
    }

    private synchronized void addEvent(InnerStatEvent event) {
        events.put(event.getTimestamp(), event);
        // keep only the most recent events, dropping the oldest timestamp
        if(events.size() > MAX_EVENTS_COUNT) {
            // Example: with ten buffered events, adding an eleventh gives size 11, and removing
            // index 0 drops the oldest. If the new event's timestamp is older than all the others,
            // the new event is the one removed.
            events.removeAt(0);
        }
    }

    private NotificationCompat.Builder createNotification(@NonNull String id) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        builder.setSmallIcon(R.drawable.dp_events_ic_notification_24dp);
        builder.setContentTitle(context.getString(R.string.events_notification_title));
        builder.setLocalOnly(true);
        // Reposting under the same ID after each event updates the text without sounding or
        // vibrating again.
        builder.setOnlyAlertOnce(true);
        // Tapping the notification removes it, but the buffer keeps its events, so the next event
        // shows them again.
        builder.setAutoCancel(true);
        builder.setStyle(createInboxStyle(builder));
        return builder;
    }

    @NonNull
    private NotificationCompat.InboxStyle createInboxStyle(@NonNull NotificationCompat.Builder builder) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        int count = 0;
        for (int i = events.size() - 1; i >= 0; i--) {
            // addEvent already caps the buffer at ten, so this guard only matters if the buffer
            // were filled some other way.
            if(count < MAX_EVENTS_COUNT) {
                String inboxLine = events.valueAt(i).getEvent() +
                        ": " +
                        events.valueAt(i).getId();
                if(count == 0) {
                    builder.setContentText(inboxLine);
                }
                inboxStyle.addLine(inboxLine);
            }
            count ++;
        }
        return inboxStyle;
    }
}

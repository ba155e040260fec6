/*
 * Keeps two ongoing debug notifications on screen while the injected "application" lifecycle is
 * started: one for the main debug panel and one for the ads debug panel. After init() registers an
 * observer with that lifecycle, each onStart builds and posts both notifications, and each onStop
 * cancels them by the same ids. Building a notification first asks NotificationChannelCreator for
 * the channel and uses the id it returns. It then attaches a PendingIntent that opens the panel's
 * activity on top of its parent stack. Until init() is called, nothing is shown.
 */
package mobi.garlavel.debugpanel;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.R;
import mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.channels.NotificationChannelParams;

@Singleton
public class DebugPanelNotificationController {
    private final Application application;
    private final Lifecycle lifecycle;
    private final NotificationChannelCreator notificationChannelCreator;
    private final NotificationManager notificationManager;
    @Inject
    public DebugPanelNotificationController(Application application,
                                            @Named("application") Lifecycle lifecycle,
                                            NotificationManager notificationManager,
                                            NotificationChannelCreator notificationChannelCreator) {
        this.application = application;
        this.lifecycle = lifecycle;
        this.notificationChannelCreator = notificationChannelCreator;
        this.notificationManager = notificationManager;
    }

    @NonNull
    private Notification createNotification(@NonNull NotificationType notificationType) {
        NotificationChannelParams channelParams = new NotificationChannelParams(notificationType.channel);
        // Runs on every show, so the channel is requested each time a notification is built; the
        // builder needs the returned id, not the enum channel itself.
        final String channelId = notificationChannelCreator.createNotificationChannel(channelParams);

        // Ongoing keeps the user from swiping the notification away. Only-alert-once stops
        // repeated sound or vibration when the same id is posted again, and local-only keeps it
        // off paired devices.
        return new NotificationCompat.Builder(application, channelId)
                .setContentTitle(application.getString(notificationType.channel.channelName))
                .setContentText("tap to start")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_STATUS)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_debug_panel)
                .setLocalOnly(true)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(createPendingIntent(notificationType))
                .build();
    }

    @Nullable
    private PendingIntent createPendingIntent(@NonNull NotificationType notificationType) {
        // addParentStack reads the activity's declared parent chain, so pressing back from the
        // opened panel walks up that chain instead of leaving the app.
        Intent intent = new Intent(application, notificationType.activityClass);
        return TaskStackBuilder.create(application)
                .addParentStack(notificationType.activityClass)
                .addNextIntent(intent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void cancelNotification(NotificationType type) {
        notificationManager.cancel(type.notificationId);
    }

    private void showNotification(NotificationType type) {
        notificationManager.notify(type.notificationId, createNotification(type));
    }

    public void init() {
        // Must run once after construction; the observer field already exists by then because
        // field initializers run before the constructor body.
        lifecycle.addObserver(lifecycleObserver);
    }

    private final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            showNotification(NotificationType.USUAL);
            showNotification(NotificationType.ADS);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            cancelNotification(NotificationType.USUAL);
            cancelNotification(NotificationType.ADS);
        }
    };

    private enum NotificationType {
        USUAL(Channel.DEBUG_PANEL, DebugPanelActivity.class, 42),
        ADS(Channel.ADS_DEBUG_PANEL, AdsDebugPanelActivity.class, 43);

        @NonNull
        public final Channel channel;
        @NonNull
        public final Class<?> activityClass;
        /**
         * Example: USUAL posts and cancels under 42 and ADS under 43. Distinct ids let both
         * notifications coexist, and cancel must use the same id that notify used.
         */
        public final int notificationId;
        NotificationType(@NonNull Channel channel, @NonNull Class<?> activityClass, int notificationId) {
            this.channel = channel;
            this.activityClass = activityClass;
            this.notificationId = notificationId;
        }
    }
}

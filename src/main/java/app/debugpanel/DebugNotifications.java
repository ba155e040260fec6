/*
 * Shows two ongoing debug-panel notifications, one for the general panel and one for ads, while
 * the observed lifecycle is started, and removes them when it stops. Nothing appears until
 * register attaches the observer. Each notification is built from its type's channel, activity and
 * id: the channel is created through the channel creator, and tapping opens the type's activity on
 * top of its parent stack.
 */
package app.debugpanel;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import com.gnext.x.R;

import mobi.garlavel.debugpanel.DebugPanelActivity;
import mobi.garlavel.util.LifecycleUtils;
import mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelParams;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;

public class DebugNotifications {
    private final NotificationChannelCreator channelManager;
    private final NotificationManager notificationManager;

    @NonNull
    private final Lifecycle lifecycle;

    @NonNull
    private final Application application;

    public DebugNotifications(
            @NonNull Application application,
            @NonNull Lifecycle lifecycle,
            @NonNull NotificationManager notificationManager,
            NotificationChannelCreator channelManager
    ) {
        this.application = application;
        this.lifecycle = lifecycle;
        this.channelManager = channelManager;
        this.notificationManager = notificationManager;
    }

    public void register() {
        LifecycleUtils.addObserver(lifecycle, lifecycleObserver);
    }

    private final LifecycleObserver lifecycleObserver =
            new DefaultLifecycleObserver() {
                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    // Each type has its own notification id, so posting both leaves two separate
                    // notifications, and posting again on a later start replaces them.
                    enableType(DebugNotificationType.USUAL);
                    enableType(DebugNotificationType.ADS);
                }

                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    // Cancelling by the same ids removes exactly what onStart posted; onStart and
                    // onStop each cover both types.
                    disableType(DebugNotificationType.USUAL);
                    disableType(DebugNotificationType.ADS);
                }
            };

    private void enableType(DebugNotificationType type) {
        showNotification(type);
    }

    private void disableType(DebugNotificationType type) {
        cancelNotification(type);
    }

    @NonNull
    private Notification buildNotification(@NonNull DebugNotificationType type) {
        Channel channel = type.channel;
        NotificationChannelParams channelParams = new NotificationChannelParams(channel);
        // The channel is created on every build, and the returned id is the one the builder must
        // use; the title comes from the channel's name resource.
        String channelId = channelManager.createNotificationChannel(channelParams);
        // Ongoing keeps the notification from being swiped away, so only onStop's cancel removes
        // it; local-only keeps it off bridged devices, and only-alert-once stops a re-post from
        // sounding again.
        return new NotificationCompat.Builder(application, channelId)
                .setContentTitle(application.getString(channel.channelName))
                .setContentText(
                        "tap to start"
                )
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(Notification.CATEGORY_STATUS)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.ic_debugpanel)
                .setLocalOnly(true)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(buildPendingIntent(type))
                .build();
    }

    private PendingIntent buildPendingIntent(@NonNull DebugNotificationType type) {
        Intent intent = new Intent(application, type.activityClass);
        // Adding the parent stack lets back navigation from the opened activity follow its
        // declared parents. Both types use request code 0, but their intents target different
        // activities, so they still get separate pending intents; UPDATE_CURRENT refreshes an
        // existing one and IMMUTABLE keeps receivers from altering it.
        return TaskStackBuilder.create(application)
                .addParentStack(type.activityClass)
                .addNextIntent(intent)
                .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void cancelNotification(DebugNotificationType type) {
        notificationManager.cancel(type.notificationId);
    }

    private void showNotification(DebugNotificationType type) {
        notificationManager.notify(type.notificationId, buildNotification(type));
    }

    private enum DebugNotificationType {
        /**
         * The ids 42 and 43 must stay distinct from each other and from other notifications the
         * app posts, or posting one would replace another.
         */
        USUAL(Channel.DEBUG_PANEL, DebugPanelActivity.class, 42),
        ADS(Channel.ADS_DEBUG_PANEL, AdsDebugPanelActivity.class, 43);

        @NonNull
        public final Channel channel;
        @NonNull
        public final Class<?> activityClass;
        public final int notificationId;

        DebugNotificationType(
                @NonNull Channel channel,
                @NonNull Class<?> activityClass,
                int notificationId
        ) {
            this.channel = channel;
            this.activityClass = activityClass;
            this.notificationId = notificationId;
        }
    }
}

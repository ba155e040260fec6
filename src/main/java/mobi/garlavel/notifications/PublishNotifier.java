/*
 * Builds and posts the app's publish notifications and routes incoming push data maps to handlers.
 * handlePush applies push settings unless the caller says they are already applied, then adds a
 * cause. It then picks a handler by the "t" type, or falls back to the dispatcher on the OTHER
 * channel. showPublishError and showPublished share styleNotification and a StartActivity pending
 * intent that is also marked for push analytics. buildUploadProgress returns an unposted ongoing
 * builder for the caller to post and update, and nextNotificationId hands out ids from a counter
 * the instance keeps between calls.
 */
package mobi.garlavel.notifications;

import app.analytics.StatsProvider;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.gnext.x.R;

import java.util.Map;

import assertions.Assertions;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;
import dispatch.PushDispatcher;
import handler.PushHandler;
import javax.inject.Provider;
import mobi.garlavel.analytics.inner.PushAnalyticsData;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.splash.StartActivity;
import registry.PushHandlerRegistry;
import settings.PushSettings;

@Deprecated
public class PublishNotifier {

	private final NotificationChannelCreator channelRegistry;
	private final Provider<PushSettings> pushSettingsProvider;
	private final PushHandlerRegistry pushHandlerRegistry;
	private final BitmapPoolProvider bitmapPool;
	private final PushDispatcher pushDispatcher;
	private final NotificationManagerCompat notificationManager;
	private final Context context;
	private final StatsProvider pushAnalytics;
	/**
	 * Cycles through 0..89; nextNotificationId adds 10 to it, so the ids it hands out stay in
	 * 10..99.
	 */
	private int notificationIdCounter = 0;

	public PublishNotifier(
			@NonNull Context context,
			@NonNull StatsProvider pushAnalytics,
			@NonNull NotificationManagerCompat notificationManager,
			@NonNull NotificationChannelCreator channelRegistry,
			@NonNull Provider<PushSettings> pushSettingsProvider,
			@NonNull BitmapPoolProvider bitmapPool,
			@NonNull PushDispatcher pushDispatcher,
			@NonNull PushHandlerRegistry pushHandlerProviders) {

		this.context = context;
		this.pushAnalytics = pushAnalytics;
		this.channelRegistry = channelRegistry;
		this.pushSettingsProvider = pushSettingsProvider;
		this.notificationManager = notificationManager;
		this.bitmapPool = bitmapPool;
		this.pushDispatcher = pushDispatcher;
		this.pushHandlerRegistry = pushHandlerProviders;
	}

	/**
	 * Registers the intent with the inner analytics helper, passing only the notification text and
	 * leaving every other field of PushAnalyticsData null or false.
	 */
	private void trackPushIntent(Intent intent, String text) {
		pushAnalytics.getInnerAnalyticsHelper().markNotification(intent, new PushAnalyticsData(null, text, null, null, null,
				null, null, null, null, false, null, null));
	}

	/**
	 * Applies the look shared by the error and published notifications. The large icon is a pooled
	 * ARGB_8888 bitmap sized to the platform's large-icon dimensions, with the layer drawable
	 * drawn across its full bounds. setDefaults(0) turns off default sound, vibration and lights,
	 * so only the explicit light pattern of 400 ms on and 800 ms off applies.
	 */
	private void styleNotification(NotificationCompat.Builder builder) {
		final Resources resources = context.getResources();
		builder.setSmallIcon(R.drawable.ic_app_stat_notify_uploadcomplete);
		final int dimensionHeight = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
		final int dimensionWidth = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
		Bitmap largeIcon = bitmapPool.getBitmapPool().get(dimensionWidth, dimensionHeight, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(largeIcon);
		final Drawable backgroundDrawable = resources.getDrawable(R.drawable.icon_notify_uploadcomplete_layer);
		backgroundDrawable.setBounds(0, 0, dimensionWidth, dimensionHeight);
		backgroundDrawable.draw(canvas);
		builder.setLargeIcon(largeIcon);
		builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
		builder.setCategory(NotificationCompat.CATEGORY_SOCIAL);
		builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
		builder.setDefaults(0);
		builder.setLights(resources.getColor(R.color.y), 400, 800);
		builder.setAutoCancel(true);
		builder.setLocalOnly(true);
		builder.setOnlyAlertOnce(true);
	}

	/**
	 * Returns the current counter plus 10 and advances the counter modulo 90, so ids run 10, 11,
	 * ..., 99 and then wrap: with the counter at 89 the call returns 99 and leaves the counter at
	 * 0. The fixed id 100 used by showPublishError lies outside this range.
	 */
	public int nextNotificationId() {
		final int next = notificationIdCounter;
		notificationIdCounter = (next + 1) % 90;
		return next + 10;
	}

	/**
	 * Handle a push message. Unless push settings were already applied, they are applied first.
	 *
	 * @param pushSettingsHandled push settings have been applied to current push
	 */
	public void handlePush(@NonNull Map<String, String> data, boolean pushSettingsHandled) {
		if (!pushSettingsHandled) {
			pushSettingsProvider.get().apply(data);
		}

		// The cause is written into the caller's map, so data must be mutable; a null cause leaves
		// the map unchanged.
		String cause = PushCauseResolver.resolve(data);
		if (cause != null) {
			data.put("cause", cause);
		}

		final String pushType = data.get("t");

		// A push without a type is reported through Assertions.fail and sent to the dispatcher on
		// the OTHER channel, the same route taken by a type that has no registered handler.
		if (pushType == null) {
			Assertions.fail("Push without type " + data.toString());
			pushDispatcher.dispatch(data, Channel.OTHER);
		} else {
			PushHandler pushHandler = pushHandlerRegistry.getHandler(pushType);
			if (pushHandler != null) {
				pushHandler.handle(data);
			} else {
				pushDispatcher.dispatch(data, Channel.OTHER);
			}
		}
	}

	/**
	 * Show an error notification for a failed publish
	 */
	public void showPublishError(int pushId, String error) {
		// The STUDIO channel is created first so the builder has a channel id to post under.
		final String channelId = channelRegistry.createNotificationChannel(Channel.STUDIO);
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
		final Resources resources = context.getResources();
		// Quantity 1 selects the singular form and also fills the count argument.
		final String title = resources.getQuantityString(R.plurals.notifications_async_state_publish_error, 1, 1);
		final String details;
		if (TextUtils.isEmpty(error)) {
			details = context.getString(R.string.notifications_async_state_publish_error_details);
		} else {
			details = error;
		}

		builder.setContentTitle(title).setContentText(details);

		styleNotification(builder);

		Intent notifyIntent = new Intent(context, StartActivity.class);
		// PendingIntent matching compares the action but not the extras, so a time-based action
		// keeps this request-code-0 pending intent from overwriting another one's extras under
		// FLAG_UPDATE_CURRENT.
		notifyIntent.setAction(Long.toString(System.currentTimeMillis()));
		//mark with a unique id so every intent is distinct
		notifyIntent.putExtra("intent.id", String.valueOf(System.currentTimeMillis()));
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		trackPushIntent(notifyIntent, details);
		PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder.setContentIntent(notifyPendingIntent);
		// The notification at pushId, such as an upload-progress one, is removed and the error is
		// posted under the fixed id 100, so a later error replaces an earlier one.
		notificationManager.cancel(pushId);

		notificationManager.notify(100, builder.build());
	}

	/**
	 * Returns an unposted builder; the caller posts it and can rebuild it with new progress.
	 * setOngoing keeps it from being swiped away, and setOnlyAlertOnce keeps repeated posts under
	 * the same id from alerting again.
	 */
	public NotificationCompat.Builder buildUploadProgress(String channelId,
			boolean showUploadTitle,
			int progress,
			String albumId,
			int position,
			boolean isPublic,
			long startTime) {
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
		int title = showUploadTitle
				? R.string.notifications_async_state_uploading : R.string.notifications_async_state_publishing;
		builder.setContentTitle(context.getString(title));
		builder.setContentText(context.getString(R.string.general_processing));

		builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
		builder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
		builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
		builder.setSmallIcon(R.drawable.ic_app_stat_notify_uploadcomplete);
		builder.setLocalOnly(true);

		Intent notifyIntent = new Intent(context, StartActivity.class);
		notifyIntent.setAction(Long.toString(System.currentTimeMillis()));
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notifyIntent.putExtra("intent.id", String.valueOf(System.currentTimeMillis()));
		// The upload state (album, progress, position, visibility, start time) travels in the
		// intent and is delivered to StartActivity when the notification is tapped.
		notifyIntent.putExtra("ARG_INTENT_INFO", new MonoGalleryIntentInfo(
				null,
				null,
				null,
				2,
				albumId,
				showUploadTitle,
				false,
				progress,
				position,
				isPublic,
				startTime));
		PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder.setContentIntent(notifyPendingIntent);
		builder.setOngoing(true);
		builder.setOnlyAlertOnce(true);
		return builder;
	}

	/**
	 * Posts under the caller's pushId, so it replaces any notification already shown under that
	 * id, such as an upload-progress one. isUploaded picks between the uploaded and published
	 * plurals, and a big-picture style is added only when large is not null.
	 */
	public void showPublished(int pushId, @NonNull GarlaVel content, Bitmap large, boolean isUploaded) {
		final String channelId = channelRegistry.createNotificationChannel(Channel.STUDIO);
		final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
		final Resources resources = context.getResources();
		int stringId = isUploaded ?
				R.plurals.notifications_async_state_uploaded
				: R.plurals.notifications_async_state_published;
		final String title = resources.getQuantityString(stringId, 1, 1);
		final String details = context.getString(R.string.notifications_async_state_published_details);
		builder.setContentTitle(title).setContentText(details);

		styleNotification(builder);

		if (large != null) {
			builder.setStyle(new NotificationCompat.BigPictureStyle()
					.setBigContentTitle(title)
					.setSummaryText(details)
					.bigPicture(large));
		}

		Intent notifyIntent = new Intent(context, StartActivity.class);
		notifyIntent.setAction(Long.toString(System.currentTimeMillis()));
		notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notifyIntent.putExtra("intent.id", String.valueOf(System.currentTimeMillis()));
		// Both the gallery info built from content.id and the content itself ride on the intent to
		// StartActivity.
		notifyIntent.putExtra("ARG_INTENT_INFO", new MonoGalleryIntentInfo(content.id, 0));
		notifyIntent.putExtra("intent.start_data", content);

		trackPushIntent(notifyIntent, details);

		PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder.setContentIntent(notifyPendingIntent);

		notificationManager.notify(pushId, builder.build());
	}

	/**
	 * Only passes notificationManager.areNotificationsEnabled() to trackNotificationsEnabled; no
	 * notification is
	 * cancelled here.
	 */
	public void cancelNotifications() {
		pushAnalytics.innerEvents().trackPushNotifications(notificationManager.areNotificationsEnabled());
	}
}

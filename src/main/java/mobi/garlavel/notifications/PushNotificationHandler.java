/*
 * Turns incoming push payloads into notifications by reading the "t" key and handing the map to
 * one of the injected per-type handlers. It also builds the notifications around a publish job: an
 * in-progress builder that the caller posts, then a success or failure notice. The publish path
 * shares publishIdCounter through createPublishId, whose ids run from 10 to 99. It also shares
 * applyDefaultStyle, which gives the success and failure notices the same icons, lights and alert
 * flags. Every tap intent built here opens StartActivity, and the success and failure intents are
 * tagged for analytics before being wrapped in a PendingIntent.
 */
package mobi.garlavel.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.R;
import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.inner.PushAnalyticsData;
import mobi.garlavel.gallery.Gallery;
import mobi.garlavel.gallery.MonoGalleryIntentInfo;
import mobi.garlavel.messenger2.notifications.ChatInviteNotificationsHandler;
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.handlers.achievements.IAchievementsNotificationHandler;
import mobi.garlavel.notifications.handlers.common.CommonNotificationHandler;
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler;
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationHandler;
import mobi.garlavel.notifications.handlers.ghost.GhostNotificationHandler;
import mobi.garlavel.notifications.handlers.inapp.BoostMemeNotificationHandler;
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler;
import mobi.garlavel.notifications.handlers.map.IMapAnnounceNotificationHandler;
import mobi.garlavel.notifications.handlers.profile.ProfileNotificationHandler;
import mobi.garlavel.notifications.handlers.retention.RetentionNotificationHandler;
import mobi.garlavel.notifications.handlers.settings.SettingsNotificationHandler;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.splash.StartActivity;

@Deprecated
@Singleton
public class PushNotificationHandler {

	private final Context context;
	private final InnerAnalytic analytics;
	private final FeaturedNotificationHandler featuredHandler;
	private final NotificationChannelCreator channelCreator;
	private final IAchievementsNotificationHandler achievementsHandler;
	private final DebugNotificationHandler debugHandler;
	private final BoostMemeNotificationHandler boostMemeHandler;
	private final CommonNotificationHandler commonHandler;
	private final ChatNotificationsHandler chatHandler;
	private final ChatInviteNotificationsHandler chatInviteHandler;
	private final ProfileNotificationHandler profileHandler;
	private final GhostNotificationHandler ghostHandler;
	private final NotificationManagerCompat notificationManager;
	private final BitmapPoolProvider bitmapPoolProvider;
	private final IGeoRequestNotificationHandler geoRequestHandler;
	private final IMapAnnounceNotificationHandler mapAnnounceHandler;
	/**
	 * Next offset handed out by createPublishId; it is only changed there and always stays within
	 * 0..89.
	 */
	private int publishIdCounter = 0;
	private final RetentionNotificationHandler retentionHandler;
	private final SettingsNotificationHandler settingsHandler;

	/**
	 * Only stores the dependencies; no channel, bitmap or notification work happens until a method
	 * is called.
	 */
	@Inject
	public PushNotificationHandler(Context context, InnerAnalytic analytics, NotificationManagerCompat notificationManager,
								   FeaturedNotificationHandler featuredHandler, NotificationChannelCreator channelCreator,
								   IAchievementsNotificationHandler achievementsHandler, DebugNotificationHandler debugHandler,
								   BoostMemeNotificationHandler boostMemeHandler, BitmapPoolProvider bitmapPoolProvider,
								   IGeoRequestNotificationHandler geoRequestHandler, IMapAnnounceNotificationHandler mapAnnounceHandler,
								   ChatNotificationsHandler chatNotificationsHandler, ChatInviteNotificationsHandler chatInviteNotificationsHandler,
								   ProfileNotificationHandler profileHandler, CommonNotificationHandler commonHandler,
								   RetentionNotificationHandler retentionHandler, GhostNotificationHandler ghostHandler,
								   SettingsNotificationHandler settingsHandler) {
		this.context = context;
		this.analytics = analytics;

		this.featuredHandler = featuredHandler;
		this.channelCreator = channelCreator;
		this.achievementsHandler = achievementsHandler;
		this.debugHandler = debugHandler;
		this.boostMemeHandler = boostMemeHandler;
		this.notificationManager = notificationManager;
		this.bitmapPoolProvider = bitmapPoolProvider;
		this.geoRequestHandler = geoRequestHandler;
		this.chatHandler = chatNotificationsHandler;
		this.chatInviteHandler = chatInviteNotificationsHandler;
		this.mapAnnounceHandler = mapAnnounceHandler;
		this.profileHandler = profileHandler;
		this.commonHandler = commonHandler;
		this.retentionHandler = retentionHandler;
		this.ghostHandler = ghostHandler;
		this.settingsHandler = settingsHandler;
	}

	/**
	 * Only the text slot of PushAnalyticsData is filled and every other argument is null, so the
	 * mark carries nothing but the shown message.
	 */
	private void markIntentForAnalytics(Intent startIntent, String pushText) {
		// attaches the push text to the intent as analytics data
		PushAnalyticsData pushAnalyticsData = new PushAnalyticsData(null, pushText, null, null, null, null, null, null);
		analytics.getInnerAnalyticsHelper().markNotification(startIntent, pushAnalyticsData);
	}

	/**
	 * Shared look of the success and failure notices: small icon, a large icon painted into a
	 * pooled bitmap, lights and alert flags.
	 */
	private void applyDefaultStyle(NotificationCompat.Builder builder) {
		Resources resources = context.getResources();
		int icon = R.drawable.icon_notify_featured;
		builder.setSmallIcon(icon);

		// The large icon takes the platform's notification large-icon size, and setBounds below
		// uses the same w and h, so the layer drawable fills the whole bitmap.
		int h = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
		int w = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);

		// Taken from the shared bitmap pool at w by h in ARGB_8888, then painted by the layer
		// drawable before it is given to the builder.
		Bitmap largeIcon = bitmapPoolProvider.getBitmapPool().get(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(largeIcon);
		Drawable background = resources.getDrawable(R.drawable.icon_notify_uploadcomplete_layer);
		background.setBounds(0, 0, w, h);
		background.draw(c);

		builder.setLargeIcon(largeIcon);

		builder.setPriority(Notification.PRIORITY_DEFAULT);
		builder.setCategory(Notification.CATEGORY_SOCIAL);
		builder.setVisibility(Notification.VISIBILITY_PUBLIC);
		// Zero turns off the default sound, vibration and lights, so only the explicit light
		// pattern set next applies.
		builder.setDefaults(0);

		// The light blinks on for 400 ms and off for 800 ms in the app color. Auto-cancel removes
		// the notice when tapped, local-only keeps it off paired devices, and alert-once keeps
		// later posts under the same id silent.
		builder.setLights(resources.getColor(R.color.y), 400, 800);
		builder.setAutoCancel(true);
		builder.setLocalOnly(true);
		builder.setOnlyAlertOnce(true);
	}

	/**
	 * Hands out ids in a cycle from 10 to 99: the counter runs 0..89 and 10 is added on return.
	 * With the counter at 89 the call returns 99 and resets the counter to 0, so the next call
	 * returns 10. The range never reaches 100, the fixed id that publishFailure posts under.
	 */
	public int createPublishId() {
		int id = publishIdCounter;
		publishIdCounter = (publishIdCounter + 1) % 90;
		return id + 10;
	}

	/**
	 * Routes one push payload by its "t" value. Unless disableDebug is set, the debug handler sees
	 * the raw map first, before any cause is added.
	 */
	public void handlePushMessage(Map<String, String> data, boolean disableDebug) {
		if (!disableDebug) {
			debugHandler.handlePush(data);
		}

		String pushTypeString = data.get("t");
		// A found cause is written back into data under "cause", so the map must be mutable, and
		// both the chosen handler and the caller see the extra key.
		String additionalCause = PushCauseHelper.getPushCause(data);
		if (additionalCause != null) {
			data.put("cause", additionalCause);
		}

		// A payload without a type is reported through SoftAssert and still shown on the OTHER
		// channel rather than dropped.
		if (pushTypeString == null) {
			SoftAssert.fail("Push without type " + data.toString());
			commonHandler.handlePush(data, Channel.OTHER);
		} else {
			// Each listed type string goes to exactly one handler. Type "1" is the only one sent
			// to the common handler on the ACTIVITY channel, and any unlisted type falls to it on
			// OTHER.
			switch (pushTypeString) {
				case "1": {
					commonHandler.handlePush(data, Channel.ACTIVITY);
					break;
				}
				case "41": {
					chatHandler.handlePush(data);
					break;
				}
				case "61": {
					chatInviteHandler.handlePush(data);
					break;
				}
				case "20": {
					retentionHandler.handlePush(data);
					break;
				}
				case "140": {
					geoRequestHandler.handlePush(data);
					break;
				}
				case "10":
				case "11":
					featuredHandler.handleFeaturedPush(data);
					break;

				// Type "72" is matched and produces no notification, which keeps it out of the
				// default branch.
				case "72":
					break;

				case "120":
				case "121":
					achievementsHandler.handlePush(data);
					break;

				case "130":
					boostMemeHandler.handlePush(data);
					break;

				case "190":
					settingsHandler.handleSettingsPush(data);
					break;

				case "12":
					ghostHandler.handlePush(data);
					break;

				case "150":
					mapAnnounceHandler.handlePush(data);
					break;

				case "170":
					profileHandler.handlePush(data);
					break;

				default:
					commonHandler.handlePush(data, Channel.OTHER);
					break;
			}
		}
	}

	/**
	 * Builds the failure notice on the channel id returned for STUDIO and posts it at once.
	 */
	public void publishFailure(int publishId, String errorMessage) {
		final String channelId = channelCreator.createNotificationChannel(Channel.STUDIO);
		final NotificationCompat.Builder publishError = new NotificationCompat.Builder(context, channelId);

		// Quantity 1 selects the singular plural form and also fills the format argument.
		String ticker = context.getResources().getQuantityString(R.plurals.notifications_async_state_publish_error, 1, 1);

		// TextUtils.isEmpty is true for both null and an empty message, and either case falls back
		// to the generic detail string.
		String message = TextUtils.isEmpty(errorMessage)
				? context.getString(R.string.notifications_async_state_publish_error_details)
				: errorMessage;

		publishError.setTicker(ticker)
				.setContentTitle(ticker)
				.setContentText(message);

		applyDefaultStyle(publishError);

		Intent startIntent = new Intent(context, StartActivity.class);
		// A fresh millisecond action makes this intent differ by Intent.filterEquals from earlier
		// ones. With request code 0 and FLAG_UPDATE_CURRENT, it therefore gets its own
		// PendingIntent instead of rewriting the extras of a previous notice's intent.
		startIntent.setAction(Long.toString(System.currentTimeMillis()));
		// NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP removes
		// activities above an existing StartActivity.
		startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

		markIntentForAnalytics(startIntent, message);

		PendingIntent startPendingIntent = PendingIntent.getActivity(context, 0, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		publishError.setContentIntent(startPendingIntent);

		// Whatever is shown under publishId is cancelled, and the failure goes up under the fixed
		// id 100, so a later failure replaces an earlier one instead of stacking.
		notificationManager.cancel(publishId);
		notificationManager.notify(100, publishError.build());
	}

	/**
	 * Builds but does not post the in-progress notice; the caller owns the returned builder and
	 * the id it is posted under. channelId is used as given rather than created here, and tapping
	 * opens StartActivity with a MonoGalleryIntentInfo built from the publish arguments.
	 */
	public NotificationCompat.Builder publishOngoing(String channelId, boolean ugc, int createType, String localFile, int postId,
			boolean moderate, ArrayList<String> channels, long silentPublish) {
		NotificationCompat.Builder publishOngoing = new NotificationCompat.Builder(context, channelId);

		// ugc selects the uploading title, otherwise the publishing one.
		String title = ugc ? context.getString(R.string.notifications_async_state_uploading)
				: context.getString(R.string.notifications_async_state_publishing);
		String summary = context.getString(R.string.general_processing);
		publishOngoing.setContentTitle(title).setContentText(summary);
		publishOngoing.setPriority(Notification.PRIORITY_DEFAULT)
				.setCategory(Notification.CATEGORY_PROGRESS)
				.setVisibility(Notification.VISIBILITY_PUBLIC);

		int icon = R.drawable.icon_notify_featured;
		publishOngoing.setSmallIcon(icon);
		publishOngoing.setLocalOnly(true);

		Intent nonMenuIntent = new Intent(context, StartActivity.class);
		nonMenuIntent.setAction(Long.toString(System.currentTimeMillis()));
		nonMenuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		nonMenuIntent.putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_MONO);
		MonoGalleryIntentInfo intentInfo = new MonoGalleryIntentInfo(
				null, null, null, 2, localFile, ugc, false, createType, postId, moderate, channels, silentPublish);
		nonMenuIntent.putExtra("ARG_INTENT_INFO", intentInfo);

		PendingIntent nonMenuPendingIntent = PendingIntent.getActivity(context, 0, nonMenuIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		publishOngoing.setContentIntent(nonMenuPendingIntent);

		// Ongoing keeps the notice from being swiped away, and alert-once keeps later posts of it
		// under the same id silent.
		return publishOngoing.setOngoing(true).setOnlyAlertOnce(true);
	}

	/**
	 * Posts under publishId, so it replaces any notice already shown under that id.
	 */
	public void publishSuccess(int publishId, GarlaVel meme, @Nullable Bitmap thumbnail, boolean ugc) {
		final String channelId = channelCreator.createNotificationChannel(Channel.STUDIO);
		final NotificationCompat.Builder publishSuccess = new NotificationCompat.Builder(context, channelId);

		int stringId = ugc ? R.plurals.notifications_async_state_uploaded : R.plurals.notifications_async_state_published;
		String ticker = context.getResources().getQuantityString(stringId, 1, 1);
		String message = context.getString(R.string.notifications_async_state_published_details);
		publishSuccess.setTicker(ticker)
				.setContentTitle(ticker)
				.setContentText(message);

		applyDefaultStyle(publishSuccess);
		// Without a thumbnail the notice keeps the plain text layout; with one, the big picture
		// style repeats the title and text as its expanded title and summary.
		if (thumbnail != null) {
			NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
					.setBigContentTitle(ticker)
					.setSummaryText(message)
					.bigPicture(thumbnail);
			publishSuccess.setStyle(style);
		}

		Intent nonMenuIntent = new Intent(context, StartActivity.class);
		nonMenuIntent.setAction(Long.toString(System.currentTimeMillis()));
		nonMenuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		nonMenuIntent.putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_MONO);
		// The tap target carries the item's id inside the intent info and the whole item under
		// "intent.start_data".
		MonoGalleryIntentInfo intentInfo = new MonoGalleryIntentInfo(meme.id, 0);
		nonMenuIntent.putExtra("ARG_INTENT_INFO", intentInfo);
		nonMenuIntent.putExtra("intent.start_data", meme);

		// Tagged with the detail message, not with the ticker.
		markIntentForAnalytics(nonMenuIntent, message);

		PendingIntent nonMenuPendingIntent = PendingIntent.getActivity(context, 0, nonMenuIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		publishSuccess.setContentIntent(nonMenuPendingIntent);

		notificationManager.notify(publishId, publishSuccess.build());
	}

	/**
	 * Reads whether the app may show notifications and reports that as an analytics event; no
	 * setting is changed.
	 */
	public void trackNotificationsEnabled() {
		boolean notificationsEnable = notificationManager.areNotificationsEnabled();
		analytics.innerEvents().trackPushNotifications(notificationsEnable);
	}
}

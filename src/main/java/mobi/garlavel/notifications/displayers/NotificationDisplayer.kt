/*
 * Shared base for notification displayers. It builds NotificationCompat builders, content and
 * delete intents and channels, and it posts or cancels through NotificationManagerCompat. It also
 * records push-receipt analytics and sets the app badge. Subclasses implement chat display and
 * clearAll using createBuilder, createContentIntent, hashChannelUrl and trackReceived. Notices are
 * posted with the channel id as tag, while chat notifications are untagged. cancelNotification and
 * dismissNotification call cancel(id) without a tag, so they reach only untagged notifications.
 */
package mobi.garlavel.notifications.displayers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import co.`milavia`.bricks.extras.utils.UriUtils

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerAnalyticsHelper
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.PushAnalyticsData
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.id
import mobi.garlavel.notifications.badge.BadgesManager
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.NotificationChannelParams
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.util.IntentUtils

abstract class NotificationDisplayer(
        innerAnalytic: InnerAnalytic,
        private val notificationBuilder: NotificationBuilder, private val badgesManager: BadgesManager,
        private val badgeCriterion: NotificationBadgeCriterion, private val notificationManager: NotificationManagerCompat,
        private val pushRegisterManager: PushRegisterManager,
        private val channelCreator: NotificationChannelCreator,
        private val appFeaturesHelper: GarlaVelAppFeaturesHelper) {

    /**
     * Both analytics collaborators are obtained once, at construction, from innerAnalytic.
     */
    private val eventsTracker: InnerEventsTracker = innerAnalytic.innerEvents()
    private val analyticsHelper: InnerAnalyticsHelper = innerAnalytic.innerAnalyticsHelper

    private fun setBadgeCount(count: Int) {
        badgesManager.forceSetBadge(count)
    }

    /**
     * Builds the tap intent that opens StartActivity with the chat name and title as extras.
     */
    protected fun createContentIntent(context: Context, chatName: String, chatTitle: String,
                                      pushCause: String?, issueType: String?,
                                      pushTypeId: String): PendingIntent {
        // Intent matching compares the action, so the time-based action makes each call yield a
        // separate PendingIntent instead of overwriting an earlier one's extras for the same chat.
        val intent = Intent(context, StartActivity::class.java)
                .setAction(System.currentTimeMillis().toString())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("intent.nonmenu.fragment", true)
                .putExtra("PARAM_CHAT_NAME", chatName)
                .putExtra("PARAM_CHAT_TITLE", chatTitle)
        // Must run before PendingIntent.getActivity so the push analytics data is part of the
        // wrapped intent.
        analyticsHelper.markNotification(intent, PushAnalyticsData(pushTypeId, chatName, null,
                pushCause, issueType = issueType))
        return PendingIntent.getActivity(context, chatName.hashCode(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * String.hashCode is stable for equal strings, so the same chat name always maps to the same
     * notification id.
     */
    protected fun hashChannelUrl(channelUrl: String): Int {
        return channelUrl.hashCode()
    }

    /**
     * Ensures the channel for the params' channel and sound exists, then hands its id to
     * NotificationBuilder.
     */
    fun buildNotification(notificationParams: NotificationParams): Notification {
        val channel = notificationParams.channel
        val channelParams = NotificationChannelParams(channel, notificationParams.sound)
        val channelId = channelCreator.createNotificationChannel(channelParams)
        return notificationBuilder.buildNotification(channelId, notificationParams)
    }

    protected fun createBuilder(
            notificationChannelId: String, context: Context, text: String, ticker: String,
            channelUrl: String, pushTypeId: String, pushCause: String?, issueType: String?,
            withDefaults: Boolean, sound: String?): NotificationCompat.Builder {
        // A null sound, or any failure resolving the raw resource, leaves channelUri null, which
        // is passed to setSound.
        val channelUri: Uri? = try {
            if (sound == null) null else UriUtils.getUriForRawResName(context, sound)
        } catch (ignored: Throwable) {
            null
        }
        // The group is the channel URL, and the delete intent carries the push token, pushTypeId,
        // text, cause and issue type.
        val builder = NotificationCompat.Builder(context, notificationChannelId)
                .setTicker(ticker)
                .setSmallIcon(R.drawable.icon_notify_featured)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(channelUri)
                .setColor(context.getColor(R.color.yellow))
                .setGroup(channelUrl)
                .setDeleteIntent(IntentUtils.createDeleteIntent(context, pushRegisterManager.pushToken,
                        "text", pushTypeId, text, pushCause, issueType, null))
        // Only the vibrate default is added; sound and lights defaults are never set here.
        if (withDefaults) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }
        return builder
    }

    fun cancelNotification(channelUrl: String) {
        dismissNotification(hashChannelUrl(channelUrl))
    }

    fun dismissNotification(id: Int) {
        notificationManager.cancel(id)
    }

    /**
     * The tag (channel id) and params id together identify the notice, so one with the same pair
     * replaces the earlier one. Receipt is tracked after posting.
     */
    fun showNotices(notificationParams: NotificationParams) {
        notificationManager.notify(notificationParams.channel.id, notificationParams.id, buildNotification(notificationParams))
        trackReceived(notificationParams)
    }

    abstract fun showNewChatMessageNotification(notificationParams: NotificationParams)

    abstract fun clearAll()

    /**
     * The badge is set only when the criterion accepts num. For example, num 3 accepted sets the
     * badge to 3 and reports "badge_and_text" with count 3; otherwise "text" is reported with a
     * null count.
     */
    protected fun trackReceived(notificationParams: NotificationParams) {
        val pushToken = pushRegisterManager.pushToken
        val badgeAvailable = badgeCriterion.shouldShowBadge(notificationParams.num)
        val pushType: String
        val badgeCount: Int?
        if (badgeAvailable) {
            setBadgeCount(notificationParams.num)
            pushType = "badge_and_text"
            badgeCount = notificationParams.num
        } else {
            pushType = "text"
            badgeCount = null
        }

        // The image URL is reported only when a thumb exists and the feature flag is enabled. The
        // has-image flag below ignores the flag, so a disabled flag with a thumb reports true with
        // an empty URL.
        val pushImageUrl: String
        val thumbUrl = notificationParams.thumbUrl
        if (thumbUrl == null || !appFeaturesHelper.pushImageUrlAnalyticsParams.isEnabled) {
            pushImageUrl = ""
        } else {
            pushImageUrl = thumbUrl
        }
        eventsTracker.trackPushReceived(pushToken, pushType, notificationParams.pushTypeId,
                notificationParams.text, notificationParams.contentId, notificationParams.pushCause,
                badgeCount, !thumbUrl.isNullOrEmpty(), pushImageUrl,
                notificationParams.featuredShowAt, notificationParams.issueId,
                notificationParams.issueType, notificationParams.contextTitle)
    }
}

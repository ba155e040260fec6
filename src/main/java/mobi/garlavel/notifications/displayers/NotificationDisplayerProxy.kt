/*
 * Routes display requests either to the injected NotificationDisplayer or to
 * FeaturedNotificationService, which is started as a foreground service with the params copied
 * into intent extras. Cancel and dismiss pass straight through to the displayer.
 */
package mobi.garlavel.notifications.displayers

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import co.`milavia`.bricks.utils.SdkUtil

import javax.inject.Inject

import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationService

class NotificationDisplayerProxy @Inject constructor(private val context: Context,
                                                     private val notificationDisplayer: NotificationDisplayer) {

    fun cancelNotification(channelUrl: String) {
        notificationDisplayer.cancelNotification(channelUrl)
    }

    fun dismissNotification(id: Int) {
        notificationDisplayer.dismissNotification(id)
    }

    /**
     * A chat push goes to the service only with a non-empty thumb and SdkUtil.geNougat() true;
     * otherwise it takes the regular path even with a thumbnail.
     */
    fun showNewChatMessageNotification(notificationParams: NotificationParams) {
        val thumbUrl = notificationParams.thumbUrl
        if (!thumbUrl.isNullOrEmpty() && SdkUtil.geNougat()) {
            startFeaturedService(notificationParams)
            return
        }
        notificationDisplayer.showNewChatMessageNotification(notificationParams)
    }

    /**
     * Unlike chat pushes, any non-empty thumb sends notices to the service with no SDK check, and
     * receipt tracking is then not done here.
     */
    fun showNotices(notificationParams: NotificationParams) {
        val thumbUrl = notificationParams.thumbUrl
        if (thumbUrl.isNullOrEmpty()) {
            notificationDisplayer.showNotices(notificationParams)
            return
        }
        startFeaturedService(notificationParams)
    }

    private fun startFeaturedService(notificationParams: NotificationParams) {
        val intent = Intent(context, FeaturedNotificationService::class.java)
        FeaturedNotificationService.fillExtras(notificationParams, intent)
        // ContextCompat starts a foreground service on API 26 and later and a plain service below
        // that.
        ContextCompat.startForegroundService(context, intent)
    }
}

/*
 * Posts a system notification after a content boost purchase succeeds, linking back into the app's
 * mono gallery for the last boosted content id from the preference cache. showSuccessNotification
 * checks the cache and the SKU, and obtains a channel id. It then has configureSuccessNotification
 * set the title, text, icon and tap intent before posting under a fixed id.
 */
package mobi.garlavel.inapp

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.splash.StartActivity

class InAppNotificationHandler @Inject constructor(
        private val context: Context,
        private val notificationChannelCreator: NotificationChannelCreator,
        private val inAppsPrefsCache: InAppsPrefsCache,
        private val notificationManager: NotificationManager
) {

    companion object {
        /**
         * A single id means each new success notification replaces the one already shown.
         */
        private const val ID = 12900;
    }

    private fun configureSuccessNotification(builder: NotificationCompat.Builder) {
        val notificationTitle = context.getString(R.string.iap_notif_purchase_successfull_title)
        val notificationMsg = context.getString(R.string.iap_notif_boost_meme_purchase_successfull_text)
        builder.setTicker(notificationTitle).setContentTitle(notificationTitle).setContentText(notificationMsg)
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setAutoCancel(true)
        builder.setSmallIcon(R.drawable.icon_notify_featured)

        val intent = Intent(context, StartActivity::class.java)
        // A unique action per call makes the Intent compare unequal to earlier ones, so
        // PendingIntent.getActivity with request code 0 does not reuse a prior PendingIntent.
        // Extras alone would not tell the intents apart.
        intent.action = System.currentTimeMillis().toString()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_MONO)
        // The cached content id is read at build time and passed with a second argument of 0.
        intent.putExtra(
                "ARG_INTENT_INFO",
                MonoGalleryIntentInfo(
                        inAppsPrefsCache.lastBoostedContentId,
                        0
                )
        )

        builder.setContentIntent(
                PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
        )
    }

    fun showSuccessNotification(sku: String) {
        // Only a null id stops here; an empty id still produces a notification.
        if (inAppsPrefsCache.lastBoostedContentId == null) return

        // The channel is requested before the SKU check, so it is also created for a wrong SKU.
        val channelId =
                notificationChannelCreator.createNotificationChannel(Channel.OTHER)
        val builder = NotificationCompat.Builder(context, channelId)

        if (sku == "content_boost") {
            configureSuccessNotification(builder)
            notificationManager.notify(ID, builder.build())
        } else {
            Assert.fail("Wrong SKU in notification")
        }
    }
}

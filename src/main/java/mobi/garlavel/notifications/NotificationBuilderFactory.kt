/*
 * Builds NotificationCompat builders for the three stages of saving content: an ongoing progress
 * notice, a success notice that opens the saved item, and an error notice. Each builder is
 * returned unbuilt on the given channel, so callers can still adjust it and post it themselves.
 * The success and error builders use the channel id as their group key and mark themselves as
 * group summaries.
 */
package mobi.garlavel.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.gnext.x.R
import app.content.ContentTypes
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils

class NotificationBuilderFactory(private val context: Context) {

    fun createSaveProgressNotification(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId).apply {
            val notificationTitle = context.getString(R.string.save_content_progress_notification_title)
            setContentTitle(notificationTitle)
            val processingText = context.getString(R.string.general_processing)
            setContentText(processingText)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setCategory(NotificationCompat.CATEGORY_PROGRESS)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.drawable.icon_notify_featured)
            setLocalOnly(true)
            setUsesChronometer(false)
            // Ongoing keeps the user from swiping the notice away while saving runs, and
            // alert-once keeps later updates to a notice already showing from sounding again.
            setOngoing(true)
            setOnlyAlertOnce(true)
        }
    }

    fun createSaveSuccessNotification(channelId: String, contentType: String, contentPath: Uri): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId).apply {
            val notificationTitle = context.getString(R.string.save_content_success_notification_title)
            setContentTitle(notificationTitle)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(true)
            setGroup(channelId)
            setGroupSummary(true)
            setSmallIcon(R.drawable.icon_notify_featured)
            val intent = Intent(Intent.ACTION_VIEW)
            // The MIME type set on the intent comes from the content kind of contentType passed
            // through MimeTypeUtils.toWildcardMimeType, not from contentType itself.
            val combinedType = MimeTypeUtils.toWildcardMimeType(ContentTypes.getContentKind(contentType))
            intent.setDataAndType(contentPath, combinedType)
            intent.putExtra("intent.id", System.currentTimeMillis().toString())
            // Lets the activity that handles the view intent read contentPath.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // With request code 0, FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent
            // before this one is created. FLAG_IMMUTABLE keeps the wrapped intent from being
            // filled in by whoever sends it.
            val successFlagIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            setContentIntent(successFlagIntent)
        }
    }

    fun createSaveErrorNotification(channelId: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId).apply {
            val notificationTitle = context.getString(R.string.save_content_error_notification_title)
            setContentTitle(notificationTitle)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setAutoCancel(true)
            setGroup(channelId)
            setGroupSummary(true)
            setSmallIcon(R.drawable.icon_notify_featured)
        }
    }
}

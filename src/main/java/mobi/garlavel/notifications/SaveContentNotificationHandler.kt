/*
 * Builds the builders for a save-content job without posting them: an ongoing progress one, an
 * error one, and a success one that opens the saved file. The caller supplies the channel id, and
 * every builder uses the same small icon and public visibility. The error and success builders use
 * the channel id as their group, mark themselves as group summary and cancel themselves when
 * tapped.
 */
package mobi.garlavel.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.util.ContentUtils

class SaveContentNotificationHandler @Inject constructor(private val context: Context) {

    fun saveContentOngoing(channelId: String): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId).apply {
        setContentTitle(context.getString(R.string.save_content_progress_notification_title))
        setContentText(context.getString(R.string.general_processing))
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setCategory(NotificationCompat.CATEGORY_PROGRESS)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setSmallIcon(R.drawable.icon_notify_featured)
        setLocalOnly(true)
        setUsesChronometer(false)
        // Ongoing stops the user from swiping the progress notification away. Only-alert-once
        // keeps repeated posts of the same notification from alerting again.
        setOngoing(true)
        setOnlyAlertOnce(true)
    }

    fun saveContentError(channelId: String): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId).apply {
        setContentTitle(context.getString(R.string.save_content_error_notification_title))
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setAutoCancel(true)
        setGroup(channelId)
        setGroupSummary(true)
        setSmallIcon(R.drawable.icon_notify_featured)
    }

    fun saveContentSuccess(channelId: String, contentType: String, contentPath: Uri): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId).apply {
        setContentTitle(context.getString(R.string.save_content_success_notification_title))
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        setAutoCancel(true)
        setGroup(channelId)
        setGroupSummary(true)
        setSmallIcon(R.drawable.icon_notify_featured)

        val intent = Intent(Intent.ACTION_VIEW)
        // The content type is mapped to a MIME type and then generalized, so a viewer is chosen by
        // that broader type. The read grant lets the receiving app open the content Uri.
        val mimeType: String = ContentUtils.contentMimeType(contentType)
        intent.setDataAndType(contentPath, MimeTypeUtils.generalize(mimeType))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // With request code 0 and FLAG_CANCEL_CURRENT, any existing pending intent that matches
        // this one (same action, data and type) is cancelled and replaced. An older notification
        // holding that pending intent then stops working.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        setContentIntent(pendingIntent)
    }
}

/*
 * Chooses the visual style of a notification from three inputs: the featured-notification type,
 * the thumbnail URL and the decoded bitmap. customize picks exactly one branch, in order: custom
 * collapsed and expanded picture layouts, a large icon with an optional big picture, a root layout
 * wrapping platform-built content, or plain big text. The custom layouts embed content views from
 * a separate Notification.Builder whose title and text are colored through buildStyledText. The
 * picture layouts also get their background from BackgroundColorEditor.
 */
package mobi.garlavel.notifications.decorators.style

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.PushCauseHelper
import mobi.garlavel.notifications.color.BackgroundColorEditor
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationCriterion
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationCriterion.NotificationType
import mobi.garlavel.util.ui.createRemoteViews
import mobi.garlavel.util.ui.updateView

class NotificationStyleCustomizer @Inject constructor(
    private val context: Context,
    private val featuredCriterion: FeaturedNotificationCriterion,
    private val backgroundColorEditor: BackgroundColorEditor
) : NotificationCustomizer {

    /**
     * Sets the bitmap as the large icon. For expandable params the same bitmap becomes the big
     * picture, and passing null to bigLargeIcon hides the large icon while the notification is
     * expanded.
     */
    private fun applyLargeIconStyle(params: NotificationParams, builder: NotificationCompat.Builder) {
        with(builder.setLargeIcon(params.bitmap)) {
            if (PushCauseHelper.isExpandable(params)) {
                setStyle(
                    NotificationCompat.BigPictureStyle().bigLargeIcon(null as Bitmap?)
                        .bigPicture(params.bitmap)
                )
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun applyCustomContentViews(
        params: NotificationParams,
        builder: NotificationCompat.Builder
    ) {
        val bitmap = params.bitmap
        // hasPicture chooses between the picture view and the placeholder view in both layouts.
        val hasPicture = bitmap != null
        val collapsedRemoteViews = context.createRemoteViews(R.layout.view_notification_with_picture_collapsed) {
            fillPictureViews(hasPicture, bitmap, this@NotificationStyleCustomizer, params)
        }
        // The expanded layout is built only for expandable params; otherwise null is passed as the
        // big content view.
        val expandedRemoteViews =
            if (PushCauseHelper.isExpandable(params)) {
                context.createRemoteViews(R.layout.view_notification_with_picture_expanded) {
                    fillPictureViews(hasPicture, bitmap, this@NotificationStyleCustomizer, params)
                }
            } else null
        builder.setCustomContentView(collapsedRemoteViews)
        builder.setCustomBigContentView(expandedRemoteViews)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun applyRootCustomView(params: NotificationParams, builder: NotificationCompat.Builder) {
        val notificationRootViews = context.createRemoteViews(R.layout.view_notification_root) {
            // This builder is used only to render the standard title and text views, which are
            // then nested inside the root layout at notificationRoot.
            val contentBuilder = Notification.Builder(context).apply {
                setSmallIcon(R.drawable.icon_notify_featured)
                setContentText(buildStyledText(params.text, params.textColor))
                setContentTitle(buildStyledText(params.title, params.textColor))
            }
            val contentViews = contentBuilder.createContentView()
            updateView(R.id.notificationRoot, contentViews)
        }
        builder.setCustomContentView(notificationRootViews)
    }

    /**
     * @return Text styled by hex color if [colorHex] is valid. In other case returns raw [text]
     */
    @Suppress("DEPRECATION")
    private fun buildStyledText(text: String?, colorHex: String?): CharSequence? =
        if (text == null) null else ColorUtils.parseColor(colorHex)?.let { color ->
            val textStyleHtml = "<font color=\"$color\">${TextUtils.htmlEncode(text)}</font>"
            // For example, text "a<b" with a parsable color is wrapped as a font tag around
            // "a&lt;b", so the text renders literally with only the color applied. A null or
            // unparsable colorHex returns the text unchanged.
            HtmlCompat.fromHtml(textStyleHtml, FROM_HTML_MODE_LEGACY)
        } ?: text

    @SuppressLint("NewApi")
    override fun customize(
        notificationId: Int,
        params: NotificationParams,
        builder: NotificationCompat.Builder
    ) {
        val bitmap = params.bitmap
        // isRegularType is true when the criterion reports any type other than
        // NotificationType.REGULAR.
        val isRegularType = featuredCriterion.getNotificationType() != NotificationType.REGULAR
        // Branch order matters. A thumbnail URL on such a type wins even when the bitmap is null,
        // in which case the placeholder is shown. A bitmap alone gives the large-icon style
        // whatever the type.
        when {
            isRegularType && !params.thumbUrl.isNullOrEmpty() -> applyCustomContentViews(
                params,
                builder
            )
            bitmap != null -> applyLargeIconStyle(params, builder)
            // Reached only without a bitmap, and, for such types, only when the thumbnail URL is
            // null or empty.
            isRegularType -> applyRootCustomView(params, builder)
            else -> builder.setStyle(NotificationCompat.BigTextStyle().bigText(params.text))
        }
    }

    companion object {

        /**
         * Shared by both picture layouts. It takes the customizer as a parameter to reach its
         * context, its text styling and its background editor.
         */
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.N)
        private fun RemoteViews.fillPictureViews(
            hasPicture: Boolean,
            bitmap: Bitmap?,
            notificationStyleCustomizer: NotificationStyleCustomizer,
            params: NotificationParams
        ) {
            setViewVisibility(R.id.notificationPicture, if (hasPicture) View.VISIBLE else View.GONE)
            setViewVisibility(R.id.notificationPlaceholder, if (hasPicture) View.GONE else View.VISIBLE)
            // A null bitmap is still passed here; with hasPicture false the picture view is
            // already gone.
            setImageViewBitmap(R.id.notificationPicture, bitmap)
            val contentBuilder = Notification.Builder(notificationStyleCustomizer.context).apply {
                setSmallIcon(R.drawable.icon_notify_featured)
                setContentText(notificationStyleCustomizer.buildStyledText(params.text, params.textColor))
                setContentTitle(notificationStyleCustomizer.buildStyledText(params.title, params.textColor))
            }
            val contentViews = contentBuilder.createContentView()
            updateView(R.id.notificationBodyContainer, contentViews)
            // The background editor receives the whole RemoteViews together with the params, after
            // the body content has been nested.
            notificationStyleCustomizer.backgroundColorEditor.setBackgroundColor(this, params)
        }
    }
}

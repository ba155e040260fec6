/*
 * Picks the background of a custom notification's RemoteViews, always targeting
 * notificationParentView. A color parsed from NotificationParams.backgroundColor takes priority.
 * Only when that color is missing or unparseable does the view type from
 * NotificationCustomCriterion choose between the background drawable, the resource default color
 * and transparency.
 */
package mobi.garlavel.notifications.color

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.NotificationViewType
import mobi.garlavel.notifications.criterions.NotificationCustomCriterion
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.ui.setBackgroundColor
import mobi.garlavel.util.ui.setBackgroundResource

class BackgroundColorEditor @Inject constructor(
    private val context: Context,
    private val notificationCustomCriterion: NotificationCustomCriterion
) {

    private val defaultColor = fastLazy { context.getColor(R.color.notification_background) }

    private fun applyBackground(remoteViews: RemoteViews, params: NotificationParams) {
        // Any view type outside these three cases leaves the background as it is.
        when(notificationCustomCriterion.getNotificationType(params.pushTypeId)) {
            NotificationViewType.WITH_BACKGROUND_IMAGE -> remoteViews.setBackgroundResource(
                    R.id.notificationParentView,
                    R.drawable.notification_background
            )
            NotificationViewType.WITH_BACKGROUND_COLOR -> remoteViews
                    .setBackgroundColor(R.id.notificationParentView, defaultColor.value)
            NotificationViewType.DEFAULT -> remoteViews.setBackgroundColor(R.id.notificationParentView, Color.TRANSPARENT)
            else -> Unit
        }
    }

    /**
     * When parseColor yields a color, also returns that color, which is non-null, so defaultBlock
     * is skipped. A null parse result falls through to defaultBlock.
     */
    private fun applyParsedBackgroundColor (
            remoteViews: RemoteViews,
            params: NotificationParams,
            defaultBlock: () -> Unit
    ) = ColorUtils.parseColor(params.backgroundColor)?.also { color ->
        remoteViews.setBackgroundColor(R.id.notificationParentView, color)
    } ?: defaultBlock.invoke()

    /**
     * The type-based background in applyBackground is only a fallback for a missing or unparseable
     * backgroundColor.
     */
    fun setBackgroundColor(view: RemoteViews, notificationParams: NotificationParams) {
        applyParsedBackgroundColor(view, notificationParams) {
            applyBackground(view, notificationParams)
        }
    }
}

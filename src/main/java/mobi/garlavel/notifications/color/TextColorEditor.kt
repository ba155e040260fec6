/*
 * Colors the text, time and expand button of a custom notification's RemoteViews. Both public
 * methods resolve one color the same way. A parseable NotificationParams.textColor comes first.
 * Otherwise the white resource color is used when NotificationCustomCriterion reports a custom
 * type for pushTypeId. If neither applies, the views are left unchanged. setNotificationTextColor
 * covers the title, body, app name and expand button; setTimeColor covers only the two time views.
 */
package mobi.garlavel.notifications.color

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.utils.SdkUtil
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.criterions.NotificationCustomCriterion
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.ui.setBackgroundTintList
import mobi.garlavel.util.ui.setColorFilter

class TextColorEditor @Inject constructor(
    private val context: Context,
    private val notificationCustomCriterion: NotificationCustomCriterion,
) {
    private val defaultColor = fastLazy { context.getColor(R.color.notification_text_color_white) }

    fun setNotificationTextColor(view: RemoteViews, notificationParams: NotificationParams) {
        // Example: with an unparseable textColor and pushTypeId "10" mapped to a non-DEFAULT type,
        // the result is the default white. With a null pushTypeId, the method returns before
        // touching the view.
        val currentColor = ColorUtils.parseColor(notificationParams.textColor)
            ?: when (notificationCustomCriterion.isNotificationCustomEnabled(notificationParams.pushTypeId)) {
                true -> defaultColor.value
                false -> null
            } ?: return
        view.applyTextColor(currentColor)
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun RemoteViews.applyButtonTint(color: Int) {
        // A tint failure is reported through SoftAssert.fail instead of propagating, so the text
        // colors already set in applyTextColor stay applied.
        kotlin.runCatching {
            setBackgroundTintList(R.id.expand_button, color)
        }.onFailure { SoftAssert.fail(it) }
    }

    private fun RemoteViews.applyTextColor(color: Int) {
        setTextColor(R.id.title, color)
        setTextColor(R.id.text, color)
        setTextColor(R.id.app_name_text, color)
        // When geSnowCone() is true, the button gets a background tint; otherwise a color filter
        // is set on the same view id.
        if (SdkUtil.geSnowCone()) {
            applyButtonTint(color)
        } else {
            setColorFilter(R.id.expand_button, color)
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    fun setTimeColor(view: RemoteViews, notificationParams: NotificationParams) {
        val currentColor = ColorUtils.parseColor(notificationParams.textColor)
            ?: when (notificationCustomCriterion.isNotificationCustomEnabled(notificationParams.pushTypeId)) {
                true -> defaultColor.value
                false -> null
            } ?: return
        view.applyTimeColor(currentColor)
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun RemoteViews.applyTimeColor(color: Int) {
        setTextColor(R.id.time_divider, color)
        setTextColor(R.id.time, color)
    }
}

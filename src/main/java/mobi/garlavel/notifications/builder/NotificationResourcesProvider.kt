/*
 * Supplies the look and layout values shared by notifications, all read from the injected
 * Context's resources: a tinted app icon, the app name, the tint colour and five margin sizes in
 * pixels. The public properties and the same-named accessor methods hand back the same stored
 * values, so callers may use either form.
 */
package mobi.garlavel.notifications.builder

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import androidx.annotation.DimenRes
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.util.kotlin.fastLazy

class NotificationResourcesProvider @Inject constructor(private val context: Context) {
    val iconColor: Int by fastLazy { context.getColor(R.color.notification_icon_color) }
    /**
     * SRC_IN keeps the drawable's shape and paints its visible pixels fully in iconColor, so the
     * icon draws as a single colour whatever its source colours are.
     */
    val notificationIcon: Icon by fastLazy {
        Icon.createWithResource(context, R.drawable.icon_notify_featured).apply {
            setTint(iconColor)
            setTintMode(PorterDuff.Mode.SRC_IN)
        }
    }
    val defaultContentTop: Int by fastLazy { getPixelSize(context, R.dimen.notification_content_margin_top) }
    val defaultContentBottom: Int by fastLazy { getPixelSize(context, R.dimen.notification_content_margin) }
    val defaultContentStart: Int by fastLazy { getPixelSize(context, R.dimen.custom_notification_content_margin_start) }
    val defaultContentEnd: Int by fastLazy { getPixelSize(context, R.dimen.notification_content_margin_end) }
    val defaultHeaderBottom: Int by fastLazy { getPixelSize(context, R.dimen.notification_header_margin_bottom) }
    val appName: String by fastLazy { context.getString(R.string.general_garlavel) }

    fun appIcon(): Icon = notificationIcon

    fun appName(): String = appName

    fun paddingStart(): Int = defaultContentStart

    fun paddingEnd(): Int = defaultContentEnd

    fun headerMarginBottom(): Int = defaultHeaderBottom

    fun contentMarginTop(): Int = defaultContentTop

    /**
     * Despite its name, this returns the bottom margin read from notification_content_margin, not
     * a general margin.
     */
    fun contentMargin(): Int = defaultContentBottom

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the current screen density,
     * so every margin above is already in pixels.
     */
    private fun getPixelSize(context: Context, @DimenRes dimenRes: Int) =
        context.resources.getDimensionPixelSize(dimenRes)
}

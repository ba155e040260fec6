/*
 * Gives Java callers static methods that colour one view id inside notification RemoteViews by
 * forwarding to the RemoteViews extension functions of the same name, so they need no
 * extension-call syntax.
 */
package viewcolor

import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import mobi.garlavel.util.ui.setBackgroundColor
import mobi.garlavel.util.ui.setColorFilter

/**
 * Colours the views of notification RemoteViews.
 */
object ViewColorHelper {

    @JvmStatic
    fun setBackgroundColor(view: RemoteViews, @IdRes viewId: Int, @ColorInt color: Int) {
        view.setBackgroundColor(viewId, color)
    }

    @JvmStatic
    fun setColorFilter(view: RemoteViews, @IdRes viewId: Int, @ColorInt color: Int) {
        view.setColorFilter(viewId, color)
    }
}

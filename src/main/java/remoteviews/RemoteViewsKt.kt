package remoteviews

import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import mobi.garlavel.util.ui.setShowRelativeTime
import mobi.garlavel.util.ui.setTime
import mobi.garlavel.util.ui.setVisibility
import mobi.garlavel.util.ui.setVisible
import mobi.garlavel.util.ui.updateView

/**
 * RemoteViews of a layout, prepared by the given block before they are returned.
 */
inline fun createRemoteViews(
    context: Context,
    @LayoutRes layoutId: Int,
    prepareLayout: RemoteViews.() -> Unit = {}
): RemoteViews = RemoteViews(context.packageName, layoutId).apply(prepareLayout)

/**
 * The container holds the given views and nothing else.
 */
fun RemoteViews.replaceChildView(@IdRes containerId: Int, child: RemoteViews) {
    updateView(containerId, child)
}

fun RemoteViews.show(@IdRes viewId: Int) {
    setVisible(viewId)
}

/**
 * The time view shows the current time relative to now ("2 min").
 */
fun RemoteViews.showRelativeTime(@IdRes viewId: Int) {
    setShowRelativeTime(viewId)
    setTime(viewId)
}

/**
 * Visible when true, gone otherwise.
 */
fun RemoteViews.visibility(@IdRes viewId: Int, isVisible: Boolean) {
    setVisibility(viewId, isVisible)
}

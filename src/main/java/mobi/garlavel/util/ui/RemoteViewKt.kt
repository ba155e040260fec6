package mobi.garlavel.util.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * init runs once on the new instance before it is returned.
 */
inline fun Context.createRemoteViews(
    @LayoutRes layoutRes: Int,
    init: RemoteViews.() -> Unit = {}
): RemoteViews = RemoteViews(packageName, layoutRes).apply(init)

/**
 * Set background color for a view
 *
 * @param viewId id of a view to set background color
 * @param color background color to set
 */
fun RemoteViews.setBackgroundColor(@IdRes viewId: Int, @ColorInt color: Int) {
    // The method name is resolved on the target view when the views are applied, so it must match
    // a view method taking one int.
    setInt(viewId, "setBackgroundColor", color)
}

/**
 * Set background resource for a view
 *
 * @param viewId id of a view to set background resource
 * @param background background resource to set
 */
fun RemoteViews.setBackgroundResource(@IdRes viewId: Int, @DrawableRes background: Int) {
    setInt(viewId, "setBackgroundResource", background)
}

/**
 * Set background tint list for a view
 *
 * @param viewId id of a view to set background tint for
 * @param color color to build the tint list from
 */
fun RemoteViews.setBackgroundTintList(viewId: Int, color: Int) {
    // setColorStateList is looked up by name at runtime. If the running platform lacks it,
    // getMethod throws NoSuchMethodException, and failures inside the call come back wrapped in
    // InvocationTargetException.
    javaClass.getMethod(
        "setColorStateList",
        Int::class.javaPrimitiveType,
        String::class.java,
        ColorStateList::class.java
    ).invoke(this, viewId, "setBackgroundTintList", ColorStateList.valueOf(color))
}

/**
 * Set color filter for a view
 *
 * @param viewId id of a view to set color filter
 * @param color color to set
 */
fun RemoteViews.setColorFilter(@IdRes viewId: Int, @ColorInt color: Int) {
    setInt(viewId, "setColorFilter", color)
}

/**
 * Change visibility of a view to Gone
 *
 * @param viewId id of a view to set visibility
 */
fun RemoteViews.setGone(@IdRes viewId: Int) {
    setViewVisibility(viewId, View.GONE)
}

/**
 * Set show relative time for a view
 *
 * @param viewId id of a view to set time for
 */
fun RemoteViews.setShowRelativeTime(@IdRes viewId: Int) {
    setBoolean(viewId, "setShowRelativeTime", true)
}

/**
 * Set a text view to use single line rather than multi line
 *
 * @param viewId id of a text view to set lines for
 */
fun RemoteViews.setSingleLine(@IdRes viewId: Int, isSingleLine: Boolean) {
    setBoolean(viewId, "setSingleLine", isSingleLine)
}

/**
 * Set current time for a view
 *
 * @param viewId id of a view to set time for
 */
fun RemoteViews.setTime(@IdRes viewId: Int) {
    // The time is taken when this is called, not when the views are shown.
    setLong(viewId, "setTime", System.currentTimeMillis())
}

/**
 * Change visibility of a view
 *
 * @param viewId id of a view to set visibility
 * @param isVisible visible if true or gone otherwise
 */
fun RemoteViews.setVisibility(@IdRes viewId: Int, isVisible: Boolean) {
    // false gives GONE rather than INVISIBLE, so the view gives up its space.
    if (isVisible) {
        setVisible(viewId)
    } else {
        setGone(viewId)
    }
}

/**
 * Change visibility of a view to Visible
 *
 * @param viewId id of a view to set visibility
 */
fun RemoteViews.setVisible(@IdRes viewId: Int) {
    setViewVisibility(viewId, View.VISIBLE)
}

/**
 * Replace all children of a container with a new view
 *
 * @param containerId id of a container to put the view into
 * @param view [RemoteViews] object with a new view
 */
fun RemoteViews.updateView(@IdRes containerId: Int, view: RemoteViews) {
    // Clearing first means the container holds only the new view, however often this is called.
    removeAllViews(containerId)
    addView(containerId, view)
}

/*
 * Gathers stateless helpers that act directly on Android views: visibility toggles, saved-state
 * and hardware-layer switches over a view's children, size and margin updates, hit tests, searches
 * of the view tree, and window-inset padding. The visibility helpers accept null views, skipping
 * them or, in isViewVisible, reporting false. findViewWithClass and setChildSaveStateEnabled walk
 * the tree depth first. cleanInputMethod reaches into the input method manager by reflection to
 * clear its references to views of a given context.
 */
package co.`milavia`.bricks.extras.utils

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.TintContextWrapper
import androidx.core.view.SupportLayer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.reflect.Field

object ViewUtils {

    const val DEBOUNCE_MILLIS = 500L

    @JvmStatic
    fun applyFitWindowAndInsets(view: View) {
        view.fitsSystemWindows = true
        // Insets are requested again so the new flag takes effect without waiting for the next
        // dispatch.
        view.requestApplyInsets()
    }

    @JvmStatic
    fun disableSavedState(view: View) {
        // A ViewGroup has its whole subtree switched off. A plain view instead disables its
        // parent's subtree, siblings included. A view with no parent is left alone.
        if (view is ViewGroup) {
            setChildSaveStateEnabled(view, false)
        } else if (view.parent != null) {
            setChildSaveStateEnabled(view.parent as ViewGroup, false)
        }
    }

    @JvmStatic
    fun enableLayers(viewGroup: ViewGroup, enable: Boolean) {
        // Only direct children are touched, not deeper descendants. A child implementing
        // SupportLayer can refuse a hardware layer through supportsLayer(), and any other child
        // counts as supporting one. Disabling always resets to LAYER_TYPE_NONE.
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            var supports = true
            if (view is SupportLayer) {
                supports = view.supportsLayer()
            }
            view.setLayerType(if (enable && supports) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_NONE, null)
        }
    }

    /**
     * Searches depth first in pre-order: the given view is tested before its children, and the
     * first match ends the search, so with nested matches the outermost one in the earliest child
     * wins.
     */
    @JvmStatic
    fun <N : View> findViewWithClass(nClass: Class<N>, view: View): N? {
        var result: N? = null
        if (nClass.isInstance(view)) {
            // The unchecked cast is guarded by the isInstance test above.
            result = view as N
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                result = findViewWithClass(nClass, childView)
                if (result != null) break
            }
        }
        return result
    }

    @JvmStatic
    fun getViewSize(view: View): Point {
        if (view.isLaidOut) return Point(view.width, view.height)
        // Before layout, it falls back to the sizes requested in the layout params. MATCH_PARENT
        // and WRAP_CONTENT are negative and become 0, so a view asking for WRAP_CONTENT by 120 px
        // yields Point(0, 120).
        val layoutParams = view.layoutParams ?: return Point(0, 0)
        val width = if (layoutParams.width > 0) layoutParams.width else 0
        val height = if (layoutParams.height > 0) layoutParams.height else 0
        return Point(width, height)
    }

    @JvmStatic
    fun isEventInViewBounds(event: MotionEvent, view: View): Boolean {
        val x = event.x
        val y = event.y
        // view.x and view.y are the position in the parent plus translation, so the event must be
        // in the parent's coordinates. Edges count as inside: with x 10 and width 50, any x from
        // 10 to 60 is a hit.
        val viewX = view.x
        val viewY = view.y
        val viewWidth = view.width.toFloat()
        val viewHeight = view.height.toFloat()
        return x >= viewX && x <= viewX + viewWidth && y >= viewY && y <= viewY + viewHeight
    }

    @JvmStatic
    fun isViewVisible(view: View?): Boolean {
        return view != null && view.visibility == View.VISIBLE
    }

    @JvmStatic
    fun removeFromParent(view: View?) {
        // Does nothing for a null view, a detached view, or a parent that is not a ViewGroup.
        val vparent = view?.parent ?: return
        val parent = vparent as? ViewGroup ?: return
        parent.removeView(view)
    }

    @JvmStatic
    fun setChildSaveStateEnabled(view: ViewGroup, enabled: Boolean) {
        // Only ViewGroups in the subtree are switched, the given root included; leaf children keep
        // their own flag.
        view.isSaveFromParentEnabled = enabled
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i)
            if (childView is ViewGroup) setChildSaveStateEnabled(childView, enabled)
        }
    }

    /**
     * These deprecated forms map true to VISIBLE and false to GONE and ignore null views.
     */
    @JvmStatic
    @Deprecated(message = "Use 3 args setVisibility")
    fun setViewVisibility(view: View?, isVisible: Boolean) {
        setViewVisibility(view,
            if (isVisible) View.VISIBLE else View.GONE)
    }

    @JvmStatic
    @Deprecated(message = "Use 3 args setVisibility")
    fun setViewVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }

    @JvmStatic
    @Deprecated(message = "Use 3 args setVisibility")
    fun setViewsVisibility(isVisible: Boolean, vararg views: View?) {
        setViewsVisibility(  if (isVisible) View.VISIBLE else View.GONE, * views)
    }

    @JvmStatic
    @Deprecated(message = "Use 3 args setVisibility")
    fun setViewsVisibility(visibility: Int, vararg views: View?) {
        for (view in views) {
            setViewVisibility(view, visibility)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun setVisibility(views: Array<View?>, isVisible: Boolean, notVisibleVisibility: Int = View.GONE) {
        require(notVisibleVisibility == View.GONE || notVisibleVisibility == View.INVISIBLE || notVisibleVisibility == View.VISIBLE)
        for (v in views) {
            if (isVisible) {
                v?.visibility = View.VISIBLE
            } else {
                v?.visibility = notVisibleVisibility
            }
        }
    }

    /**
     * One view's form of [setVisibility]: GONE when not visible.
     */
    @JvmStatic
    fun setVisibility(view: View?, isVisible: Boolean) {
        setVisibility(arrayOf(view), isVisible)
    }

    @JvmStatic
    fun setVisible(view: View?, isVisible: Boolean) {
        // Hiding always uses GONE, so the view also gives up its layout space.
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides both views together.
     */
    @JvmStatic
    fun setPairVisible(isVisible: Boolean, first: View?, second: View?) {
        setVisible(first, isVisible)
        setVisible(second, isVisible)
    }

    /**
     * The "created by me" mark is shown only on the user's own content.
     */
    @JvmStatic
    fun setCreatedByMe(view: View?, isCreatedByMe: Boolean) {
        setVisible(view, isCreatedByMe)
    }

    @JvmStatic
    fun setBottomMargin(view: View, bottomMargin: Int) {
        // Views without margin-capable layout params are left alone. An unchanged margin returns
        // early, so no layout pass is requested. Reassigning the params is what makes the view lay
        // out again.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (layoutParams.bottomMargin == bottomMargin) return
        layoutParams.bottomMargin = bottomMargin
        view.layoutParams = layoutParams
    }

    /**
     * Pads the view by the system bars, top and bottom, each time window insets arrive.
     */
    @JvmStatic
    fun setupInsets(view: View) {
        setupInsetsPadding(view, true, 0, 0)
    }

    /**
     * Pads the view by the system bars each time window insets arrive: the bottom always, the top
     * only when [applyTop] is set, each plus its extra padding in pixels.
     */
    @JvmStatic
    fun setupInsetsPadding(view: View, applyTop: Boolean, extraTop: Int, extraBottom: Int) {
        // Replaces any listener already set on the view. Padding is recomputed from the current
        // bars on every dispatch rather than added, so repeated dispatches do not stack. The
        // view's own top and bottom padding is overwritten, while left and right are kept.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val top = (if (applyTop) bars.top else 0) + extraTop
            v.setPadding(v.paddingLeft, top, v.paddingRight, bars.bottom + extraBottom)
            // Insets are returned unconsumed so children still receive them.
            insets
        }
        // Asks for a dispatch now, so the listener runs even if insets were already delivered.
        ViewCompat.requestApplyInsets(view)
    }

    // Nulls out InputMethodManager's view fields that still hold a view of the given context.
    fun cleanInputMethod(context: Context) {
        try {
            // A failure to obtain the service is swallowed by the outer try.
            val inputMethod = SystemUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")
            // Each field has its own try, so a field that is absent or unreadable only skips that
            // field.
            for (param in arr) try {
                val f: Field = inputMethod.javaClass.getDeclaredField(param)
                if (!f.isAccessible) f.isAccessible = true
                val view = f[inputMethod] as? View ?: continue
                val viewContext = view.context ?: continue
                // Identity comparison: only the very same context object matches.
                if (viewContext === context) {
                    f[inputMethod] = null
                } else {
                    // Views inflated under a TintContextWrapper carry the wrapper, so its base
                    // context is compared as well.
                    if (viewContext is TintContextWrapper) {
                        if (viewContext.baseContext === context) {
                            f[inputMethod] = null
                        }
                    }
                }
            } catch (ignored: Throwable) {
            }
        } catch (ignored: Throwable) {
        }
    }

    fun createRectInMiddleHeight(left: Int, top: Int, right: Int, bottom: Int, resultRectHeightInDp: Int, context: Context): Rect {
        // Integer division centres the band. For example, top 100 and bottom 300 give middle 200;
        // if dpToPx returns 80, the half is 40 and the rect spans 160 to 240.
        val middle = top + (bottom - top) / 2
        val middleHeight = DisplayUtils.dpToPx(context, resultRectHeightInDp) / 2
        return Rect(left, middle - middleHeight, right, middle + middleHeight)
    }

    fun getTouchSlop(context: Context): Int {
        // Returns the touch slop distance in pixels, scaled for the device's density.
        return ViewConfiguration.get(context).scaledTouchSlop
    }

    fun resizeView(width: Int, height: Int, view: View) {
        val layoutParams = view.layoutParams
        // Skips reassignment when both sizes already match, avoiding a needless layout request.
        if (layoutParams.height == height && layoutParams.width == width) return
        layoutParams.height = height
        layoutParams.width = width
        view.layoutParams = layoutParams
    }
}

package mobi.garlavel.view.sliding

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.ScrollView

import androidx.recyclerview.widget.RecyclerView

import com.sothree.slidinguppanel.ScrollableViewHelper

/**
 * Tells the sliding panel how far the panel's scrollable content is scrolled when that content is
 * a layout holding the list (the first visible RecyclerView, ListView or ScrollView inside it), so
 * a drag scrolls the list first and moves the panel only at the list's edge.
 */
open class ScrollableChildViewHelper : ScrollableViewHelper() {

    override fun getScrollableViewScrollPosition(scrollableView: View?, isSlidingUp: Boolean): Int {
        val target = scrollableView?.let { findScrollableChild(it) } ?: return 0
        if (target is RecyclerView) {
            val offset = target.computeVerticalScrollOffset()
            return if (isSlidingUp) {
                offset
            } else {
                target.computeVerticalScrollRange() - target.computeVerticalScrollExtent() - offset
            }
        }
        return super.getScrollableViewScrollPosition(target, isSlidingUp)
    }

    private fun findScrollableChild(view: View): View? {
        if (view is RecyclerView || view is ListView || view is ScrollView) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    findScrollableChild(child)?.let { return it }
                }
            }
        }
        return null
    }
}

/*
 * Extends a ViewGroup hierarchy listener to a whole subtree. When a child group is added, the
 * wrapper installs itself on that group and replays an add event for each existing descendant, so
 * the delegate sees nested views too. On removal it walks descendants first, clears their
 * listeners, and reports the removed view last. Instances come only from wrap.
 */
package co.`milavia`.bricks.views

import android.view.View
import android.view.ViewGroup

class HierarchyTreeChangeListener private constructor(
    private val delegate: ViewGroup.OnHierarchyChangeListener
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        delegate.onChildViewAdded(parent, child)
        if (child is ViewGroup) {
            // This replaces any hierarchy listener the child group already had.
            child.setOnHierarchyChangeListener(this)
            var i = 0
            val count = child.childCount
            while (i < count) {
                onChildViewAdded(child, child.getChildAt(i++))
            }
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        if (child is ViewGroup) {
            var i = 0
            val count = child.childCount
            while (i < count) {
                onChildViewRemoved(child, child.getChildAt(i++))
            }
            child.setOnHierarchyChangeListener(null)
        }
        delegate.onChildViewRemoved(parent, child)
    }

    companion object {
        @JvmStatic
        fun wrap(delegate: ViewGroup.OnHierarchyChangeListener): HierarchyTreeChangeListener {
            return HierarchyTreeChangeListener(delegate)
        }
    }
}

package views

import android.view.View
import android.view.ViewGroup

/**
 * A hierarchy listener that reports each child added directly to the watched group; removals are
 * ignored.
 */
class HierarchyChangeListener private constructor(
    private val onChildAdded: (parent: View, child: View) -> Unit,
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        onChildAdded(parent, child)
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }

    companion object {
        fun create(onChildAdded: (parent: View, child: View) -> Unit): ViewGroup.OnHierarchyChangeListener =
            HierarchyChangeListener(onChildAdded)
    }
}

package mobi.garlavel.gallery.unreadprogress

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Keeps the unread progress bar (or the panel in its place) at the top of the coordinator layout,
 * over the content.
 */
class UnreadProgressBehavior : CoordinatorLayout.Behavior<View>() {

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        child.translationZ = TOP_ELEVATION
        return true
    }

    private companion object {
        const val TOP_ELEVATION = 1f
    }
}

/*
 * Small RecyclerView helpers: one builds an item animator without change animations, and one
 * scrolls to the first item, jumping instead of animating when item 0 is already visible.
 */
package mobi.garlavel.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import mobi.garlavel.gallery.common.RecyclerViewItemAnimator;

public class RecycleViewUtils {

    private RecycleViewUtils() {}

    public static RecyclerView.ItemAnimator createAnimator() {
        SimpleItemAnimator animator = new RecyclerViewItemAnimator();
        // With change animations off, item change updates rebind in place rather than cross-fading
        // old and new views.
        animator.setSupportsChangeAnimations(false);
        return animator;
    }


    public static void smoothScrollToTop(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Item 0 already on screen means only a short distance remains, so an instant jump
            // replaces the smooth scroll.
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                linearLayoutManager.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        } else {
            // Other layout managers give no first-visible position here, so they always scroll
            // smoothly.
            recyclerView.smoothScrollToPosition(0);
        }
    }
}

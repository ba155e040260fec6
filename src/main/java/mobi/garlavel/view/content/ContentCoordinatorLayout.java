/*
 * Coordinator layout that answers sliding-panel scroll and pinch queries and layer support by
 * delegating to the ContentBehavior of one of its children. Each query scans the children again
 * and uses the first one whose layout params carry a ContentBehavior. With no such child, every
 * query answers false.
 */
package mobi.garlavel.view.content;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.SupportLayer;

import co.milavia.bricks.extras.view.CoordinatorLayoutEx;

import com.sothree.slidinguppanel.ScrollableChild;

public class ContentCoordinatorLayout extends CoordinatorLayoutEx implements ScrollableChild, SupportLayer {

    public ContentCoordinatorLayout(final Context context) {
        super(context);
    }

    public ContentCoordinatorLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentCoordinatorLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Declaring no overlapping rendering lets the framework apply alpha directly without an
        // offscreen buffer.
        return false;
    }

    @Override
    public boolean canBePinched() {
        ContentBehavior contentBehavior = findContentBehavior();
        return contentBehavior != null && contentBehavior.canBePinched();
    }

    @Nullable
    private ContentBehavior findContentBehavior() {
        // With children toolbar and content, where only content has a ContentBehavior, the loop
        // returns content's behavior; the scan repeats on every call.
        for (int i = 0; i < getChildCount(); i++) {
            // Children of a CoordinatorLayout carry CoordinatorLayout.LayoutParams, so the cast
            // holds.
            final CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) getChildAt(i).getLayoutParams()).getBehavior();
            if (behavior instanceof ContentBehavior) {
                return ((ContentBehavior) behavior);
            }
        }
        return null;
    }

    @Override
    public boolean canScrollVertically(int direction, int x, boolean scrollUp) {
        ContentBehavior contentBehavior = findContentBehavior();
        return contentBehavior != null && contentBehavior.canScrollVertically(scrollUp);
    }

    @Override
    public boolean supportsLayer() {
        ContentBehavior contentBehavior = findContentBehavior();
        // A layer is requested only while the content is scaled; at a scale of exactly 1f it is
        // not.
        return contentBehavior != null && contentBehavior.getCurrentScale() != 1f;
    }
}

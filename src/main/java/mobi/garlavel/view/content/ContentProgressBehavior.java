/*
 * Keeps a child, such as a progress view, centred over a sibling whose behavior is
 * ContentBehavior. layoutDependsOn records that sibling. onLayoutChild and onDependentViewChanged
 * then map the sibling's drawing rect through its transform matrix and translate the child so
 * their centres align. onLayoutChild reads the stored sibling, so a matching sibling must have
 * been recorded before layout.
 */
package mobi.garlavel.view.content;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ContentProgressBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Reused on every call to avoid allocating rects during layout and animation.
     */
    private final Rect drawingRect = new Rect();
    private final RectF mappedRect = new RectF();


    public ContentProgressBehavior() {
    }


    public ContentProgressBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View dependency;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        boolean reusable = ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior() instanceof ContentBehavior;

        if (reusable) {
            // If several siblings match, the last one checked is kept.
            this.dependency = dependency;
        }

        return reusable;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        dependency.getDrawingRect(drawingRect);
        mappedRect.set(drawingRect);
        // Applies the dependency's scale, rotation and translation, so the centre follows a zoomed
        // or moved view.
        dependency.getMatrix().mapRect(mappedRect);

        // Dependency centre (500, 400) and a 100 x 40 child give translation (450, 380); an odd
        // width such as 101 loses the half pixel to integer division.
        float x = mappedRect.centerX() - child.getWidth() / 2;
        float y = mappedRect.centerY() - child.getHeight() / 2;

        child.setTranslationX(x);
        child.setTranslationY(y);

        // Returning true tells the parent the child's position changed.
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        dependency.getDrawingRect(drawingRect);
        mappedRect.set(drawingRect);
        dependency.getMatrix().mapRect(mappedRect);

        // Measured sizes are used because width and height may not be set yet before the child is
        // laid out.
        float x = mappedRect.centerX() - child.getMeasuredWidth() / 2;
        float y = mappedRect.centerY() - child.getMeasuredHeight() / 2;

        child.setTranslationX(x);
        child.setTranslationY(y);

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}

package mobi.garlavel.gallery.items.blur

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import mobi.garlavel.view.content.ContentBehavior

/**
 * Keeps a view laid over a blurred item (such as the blocked-content description) centred on the
 * content view, the one whose behavior is a [ContentBehavior], following its moves and zoom.
 */
class BlurLayoutBehavior : CoordinatorLayout.Behavior<View> {

    private val drawingRect = Rect()
    private val mappedRect = RectF()

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        (dependency.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is ContentBehavior

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        centerOn(child, dependency)
        return true
    }

    private fun centerOn(child: View, dependency: View) {
        dependency.getDrawingRect(drawingRect)
        mappedRect.set(drawingRect)
        dependency.matrix.mapRect(mappedRect)
        child.translationX = mappedRect.centerX() - (child.left + child.width / 2f)
        child.translationY = mappedRect.centerY() - (child.top + child.height / 2f)
    }
}

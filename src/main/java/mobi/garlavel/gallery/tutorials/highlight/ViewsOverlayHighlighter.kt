/*
 * Copies the pixels of groups of views into bitmaps shown in overlay ImageViews, and waits through
 * layout passes until every view of a group passes that group's predicate. attach must run before
 * startListen, because startListen and the drawer's callback dereference rootView with !!.
 * startListen wraps the caller's listener, builds a GlobalLayoutDrawer over a copy of the
 * highlights and tries to draw at once. It registers the drawer as a global layout listener only
 * if some highlights are still waiting. Each layout pass retries; when none remain, the wrapper
 * unregisters the drawer and clears layoutListener.
 */
package mobi.garlavel.gallery.tutorials.highlight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.ArrayMap
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.extras.func.Predicate

class ViewsOverlayHighlighter(private val bitmapPool: BitmapPool,
                              private val highlights: List<Highlight>,
                              private val highlightDrawnListener: HighlightDrawnListener? = null) {

    private var rootView: View? = null
    /**
     * Non-null while a drawer exists, which makes startListen do nothing.
     */
    private var layoutListener: GlobalLayoutDrawer? = null

    fun attach(rootView: View) {
        this.rootView = rootView
    }

    fun detach(rootView: View) {
        // Only the observer of the view passed in here is unregistered, so it should be the same
        // view given to attach.
        layoutListener?.let {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        this.rootView = null
    }

    fun startListen() {
        if (layoutListener == null) {
            val listener = object : HighlightDrawnListener {
                override fun onAllHighlightsAreDrawn() {
                    highlightDrawnListener?.onAllHighlightsAreDrawn()
                    rootView!!.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                    layoutListener = null
                }

                override fun onHighlightDrawn(highlight: Highlight) {
                    highlightDrawnListener?.onHighlightDrawn(highlight)
                }
            }
            // Copying the list lets the drawer remove finished highlights without touching the
            // caller's list.
            val newLayoutListener = GlobalLayoutDrawer(bitmapPool, ArrayList(highlights), listener)
            // If everything draws on the first try, no listener is added.
            if (!newLayoutListener.tryDrawHighlights()) {
                rootView!!.viewTreeObserver.addOnGlobalLayoutListener(newLayoutListener)
            }
            layoutListener = newLayoutListener
        }
    }

    data class Highlight(
            val targetView: ImageView,
            val viewsToHighlight: List<View>,
            val predicate: Predicate<View>)

    /**
     * Both methods have empty defaults, so implementers override only the events they need.
     */
    interface HighlightDrawnListener {
        fun onAllHighlightsAreDrawn() {}
        fun onHighlightDrawn(highlight: Highlight) {}
    }

    private class GlobalLayoutDrawer(
            private val bitmapPool: BitmapPool,
            private val highlights: MutableList<Highlight>,
            private val highlightDrawnListener: HighlightDrawnListener
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            tryDrawHighlights()
        }

        fun tryDrawHighlights(): Boolean {
            // An explicit iterator lets drawn highlights be removed while looping.
            val it = highlights.iterator()
            while (it.hasNext()) {
                val highlight = it.next()
                val viewsToHighlight = highlight.viewsToHighlight
                // all() is true on an empty list, so a highlight with no views is reported as
                // drawn and removed without drawing anything.
                val ready = viewsToHighlight.all { highlight.predicate.test(it) }
                if (ready) {
                    drawViewsToImage(
                            targetView = highlight.targetView,
                            views = viewsToHighlight
                    )
                    highlightDrawnListener.onHighlightDrawn(highlight)
                    it.remove()
                }
            }

            // The true result tells startListen that no layout listener is needed.
            if (highlights.isEmpty()) {
                highlightDrawnListener.onAllHighlightsAreDrawn()
                return true
            }
            return false
        }

        private fun drawViewsToImage(targetView: ImageView, views: List<View>) {
            if (views.isEmpty()) {
                return
            }

            // The rectangle starts inverted so the first mergeRect takes the first view's edges.
            // For example, rects (10,20,50,60) and (40,0,90,30) merge to (10,0,90,60), which gives
            // an 80x60 bitmap.
            val viewsRect = Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE)
            val viewToRectMap = ArrayMap<View, Rect>(views.size)
            for (viewToHighlight in views) {
                val rect = Rect()
                // Each rect holds the visible part in global coordinates and is kept for the
                // drawing pass; the return value is ignored.
                viewToHighlight.getGlobalVisibleRect(rect)
                mergeRect(viewsRect, rect)
                viewToRectMap[viewToHighlight] = rect
            }

            // A zero width or height leaves the target unchanged and takes nothing from the pool.
            if (viewsRect.width() != 0 && viewsRect.height() != 0) {
                val bitmap: Bitmap = bitmapPool[viewsRect.width(), viewsRect.height()]
                val canvas = Canvas(bitmap)
                for (viewToHighlight in views) {
                    val viewRect = viewToRectMap[viewToHighlight]!!
                    canvas.save()
                    // The shift places each view at its offset inside the union: a view whose left
                    // edge is 40 in a union starting at 10 is drawn at x 30.
                    canvas.translate(
                            (viewRect.left - viewsRect.left).toFloat(),
                            (viewRect.top - viewsRect.top).toFloat()
                    )
                    viewToHighlight.draw(canvas)
                    canvas.restore()
                }

                // Moves the target by the union's global top-left, so the image covers the
                // originals when the target is laid out at that coordinate origin.
                targetView.translationX = viewsRect.left.toFloat()
                targetView.translationY = viewsRect.top.toFloat()
                targetView.setImageBitmap(bitmap)
            }
        }

        private fun mergeRect(target: Rect, result: Rect) {
            if (result.left < target.left) {
                target.left = result.left
            }
            if (result.right > target.right) {
                target.right = result.right
            }
            if (result.top < target.top) {
                target.top = result.top
            }
            if (result.bottom > target.bottom) {
                target.bottom = result.bottom
            }
        }

    }

}

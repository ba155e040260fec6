package co.`milavia`.bricks.touch.view

import android.content.Context
import android.graphics.Canvas
import android.view.View

/**
 * Special view that allows easily to add wrapper view on top of target view
 */
internal class ZoomingViewWrapper : View {

    private var wrappedView: View? = null

    constructor(context: Context) : super(context)

    constructor(view: View) : this(view.context) {
        wrappedView = view
    }

    override fun onDraw(canvas: Canvas) {
        // Draws the wrapped view onto this view's canvas, and falls back to normal drawing when no
        // view was wrapped.
        wrappedView?.draw(canvas) ?: super.onDraw(canvas)
    }

}

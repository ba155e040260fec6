package mobi.garlavel.view.content

import android.graphics.Rect

/**
 * The callbacks of a content view that the user can move and zoom with the fingers (see
 * ContentBehavior).
 */
object ContentTouchHelper {

    /**
     * Hears where the content is laid out and how it is scaled.
     */
    interface ContentLayoutCallback {

        /**
         * layoutRect is where the content is now, scale how far it is zoomed (1 when it fits).
         */
        fun onContentLayoutChanged(layoutRect: Rect, scale: Float)

        fun onContentScaleStarted(pivotX: Float, pivotY: Float)

        /**
         * The content went back to fitting its place.
         */
        fun onContentScaleFit()

        fun onContentScaled(pivotX: Float)
    }
}

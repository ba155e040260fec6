package co.`milavia`.bricks.touch.utils

import android.graphics.Point
import android.view.View

internal object ViewUtils {

    /**
     * The view's top-left corner in its window, the coordinates the decor view lays children in.
     */
    fun getViewAbsoluteCords(view: View): Point {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Point(location[0], location[1])
    }
}

package app.content

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a screen's content out from under the system bars by padding its root view with the
 * bars' insets.
 */
object WindowInsetsHelper {

    /**
     * The status bar height pads the top; with applyBottom the navigation bar height pads the
     * bottom too. The view's own padding is kept and added to.
     */
    @JvmStatic
    fun applyWindowInsets(view: View, applyBottom: Boolean) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(left, top + bars.top, right, if (applyBottom) bottom + bars.bottom else bottom)
            insets
        }
    }
}

package views

import android.view.View

/**
 * Redraws the view with the background it was given last, on this frame.
 */
fun updateBackground(view: View) {
    view.background?.invalidateSelf()
    view.invalidate()
}

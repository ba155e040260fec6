@file:JvmName("ViewAnimationsKt")

package animations

import android.view.View

private const val DEFAULT_DURATION_MILLIS = 300L

/**
 * Makes the view visible and fades it in from transparent over [duration] milliseconds.
 */
@JvmOverloads
fun fadeIn(view: View, duration: Long = DEFAULT_DURATION_MILLIS) {
    view.animate().cancel()
    view.alpha = 0f
    view.visibility = View.VISIBLE
    view.animate().alpha(1f).setDuration(duration).start()
}

/*
 * Applies both the top inset and the IME bottom inset to one view on each pass, top first, as
 * padding or margins depending on initialPadding, with one consume choice for both.
 */
package mobi.garlavel.util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class VerticalInsetsListener(
    private val initialPadding: Boolean,
    private val consume: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        applyTopInsetPadding(v, insets, initialPadding)
        applyBottomInsetPadding(v, insets, initialPadding)
        return if (consume) {
            WindowInsetsCompat.CONSUMED
        } else {
            insets
        }
    }
}

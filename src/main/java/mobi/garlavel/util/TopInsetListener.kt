/*
 * Applies the top inset, the larger of status bar and cutout, as top padding or top margin on each
 * inset pass; consume decides whether descendants still receive the insets.
 */
package mobi.garlavel.util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class TopInsetListener(
    private val initialPadding: Boolean,
    private val consume: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        applyTopInsetPadding(v, insets, initialPadding)
        return if (consume) {
            WindowInsetsCompat.CONSUMED
        } else {
            insets
        }
    }
}

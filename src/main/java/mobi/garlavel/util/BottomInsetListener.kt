/*
 * Applies the IME bottom inset as bottom padding, or as bottom margin when initialPadding is set,
 * on each inset pass; consume decides whether descendants still receive the insets.
 */
package mobi.garlavel.util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class BottomInsetListener(
    private val initialPadding: Boolean,
    private val consume: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        applyBottomInsetPadding(v, insets, initialPadding)
        return if (consume) {
            WindowInsetsCompat.CONSUMED
        } else {
            insets
        }
    }
}

/*
 * Reports the IME bottom inset in pixels to a callback on each inset pass, then either consumes
 * the insets or returns them unchanged for descendant views.
 */
package mobi.garlavel.util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class BottomInsetCallbackListener(
    private val action: (Int) -> Unit,
    private val consume: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        action(imeBottomInset(insets))
        return if (consume) {
            WindowInsetsCompat.CONSUMED
        } else {
            insets
        }
    }
}

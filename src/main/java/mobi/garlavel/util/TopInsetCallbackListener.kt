/*
 * Reports the top inset, the larger of status bar and cutout, to a callback on each inset pass,
 * then consumes the insets or passes them on unchanged.
 */
package mobi.garlavel.util

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class TopInsetCallbackListener(
    private val action: (Int) -> Unit,
    private val consume: Boolean
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        action(statusBarTopInset(insets))
        return if (consume) {
            WindowInsetsCompat.CONSUMED
        } else {
            insets
        }
    }
}

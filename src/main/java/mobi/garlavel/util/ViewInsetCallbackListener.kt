/*
 * Hands the top and IME bottom insets to a callback as a ViewInset, then runs the group's own
 * inset handling, which installing this listener would otherwise replace, and returns whatever
 * that handling returns.
 */
package mobi.garlavel.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class ViewInsetCallbackListener(
    private val action: (ViewInset) -> Unit,
    private val group: ViewGroup
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        action(ViewInset(statusBarTopInset(insets), imeBottomInset(insets)))
        return WindowInsetsCompat.toWindowInsetsCompat(
            group.onApplyWindowInsets(
                insets.toWindowInsets()
            )
        )
    }
}

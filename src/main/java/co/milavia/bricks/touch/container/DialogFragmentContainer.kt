/*
 * Returns the decor view of the fragment's current dialog as a ViewGroup. The result is null when
 * there is no dialog or no window.
 */
package co.`milavia`.bricks.touch.container

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class DialogFragmentContainer(private val dialogFragment: DialogFragment) : TargetContainer {
    override fun getDecorView(): ViewGroup? {
        // The dialog is read on every call, so the result follows the fragment's current dialog.
        val dialog = dialogFragment.dialog
        return if (dialog != null && dialog.window != null) {
            val maybeDecor = dialog.window?.decorView
            return if(maybeDecor is ViewGroup) maybeDecor else null
        } else null
    }
}

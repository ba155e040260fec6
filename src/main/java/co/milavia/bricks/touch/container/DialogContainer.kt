/*
 * Returns the dialog window's decor view as a ViewGroup, or null otherwise.
 */
package co.`milavia`.bricks.touch.container

import android.app.Dialog
import android.view.ViewGroup

class DialogContainer(private val dialog: Dialog) : TargetContainer {
    override fun getDecorView(): ViewGroup? {
        val maybeDecor = dialog.window?.decorView
        return if (maybeDecor is ViewGroup) maybeDecor else null
    }
}

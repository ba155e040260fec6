package app.content

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.note.controller.NoteController
import errors.ErrorDelegate
import javax.inject.Inject

/**
 * Shows short messages as snackbars, and request errors on the screen they were made for.
 */
class MessageHelper @Inject constructor() : ErrorDelegate {

    /**
     * A snackbar on [view], of the default length whatever [durationMs] says.
     */
    fun showMessage(view: View, @StringRes textId: Int, durationMs: Long) {
        NoteController.snacks().showNotification(view, textId)
    }

    override fun showError(target: Any, message: String) {
        when (target) {
            is Fragment -> if (target.view != null) NoteController.snacks().showNotification(target, message)
            is Activity -> NoteController.snacks().showNotification(target, message)
            is View -> NoteController.snacks().showNotification(target, message)
        }
    }
}

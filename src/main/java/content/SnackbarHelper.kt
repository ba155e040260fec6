package content

import android.view.View
import androidx.annotation.StringRes
import co.`milavia`.bricks.note.controller.NoteController

/**
 * Shows short messages as snackbars in a screen's view; nothing is shown without a view.
 */
open class SnackbarHelper {

    open fun showMessage(view: View?, @StringRes textId: Int) {
        view ?: return
        NoteController.snacks().showNotification(view, textId)
    }
}

package contentblocking

import android.view.View

/**
 * Shows or hides the notice over content of a blocked user.
 */
interface BlockedContentCallback {
    fun show(view: View)

    fun hide()
}

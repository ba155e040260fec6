/*
 * Shows the push reminder popup by adding its fragment through the given FragmentManager.
 */
package popup

import androidx.fragment.app.FragmentManager
import co.telralio.pushreminder.impl.ui.platform.PushReminderPopupFragment

class PopupPresenter(
    private val fragmentManager: FragmentManager
) : PopupAction {

    override fun show() {
        fragmentManager.beginTransaction().apply {
            // Fragment is built from its class with null arguments, and commit applies the
            // transaction asynchronously.
            add(PushReminderPopupFragment::class.java, null, TAG)
        }.commit()
    }

    companion object {
        private const val TAG = "PushReminderPopupFragment"
    }
}

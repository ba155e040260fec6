package popup

import androidx.fragment.app.FragmentManager
import co.telralio.pushreminder.impl.ui.platform.PushReminderPopupFragment

class PopupPresenter(
    private val fragmentManager: FragmentManager
) : PopupAction {

    override fun show() {
        fragmentManager.r().apply {
            // Added by class with no arguments, under TAG so it can be found by tag.
            add(PushReminderPopupFragment::class.java, null, TAG)
        }.j()
    }

    companion object {
        private const val TAG = "PushReminderPopupFragment"
    }
}

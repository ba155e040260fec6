/*
 * Adapts the ToolbarHelper calls onto a MessengerToolbarHelper, forwarding title and action view
 * calls to it.
 */
package toolbar

import android.view.View
import mobi.garlavel.messenger.ui.MessengerToolbarHelper

/**
 * Drives the toolbar of a messenger activity: its title and its action view.
 */
class MessengerToolbarHelperAdapter(
    private val messengerToolbarHelper: MessengerToolbarHelper
) : ToolbarHelper {

    /**
     * The view is ignored; only detach reaches the wrapped helper, removing its action view
     * listener.
     */
    override fun attach(view: View) {
    }

    override fun detach() {
        messengerToolbarHelper.removeActionViewListener()
    }

    override fun setTitle(title: String, backButton: Boolean) {
        messengerToolbarHelper.setTitle(title, backButton)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        // The boolean picks one of two wrapped calls, because the wrapped helper has separate
        // enable and disable methods.
        if (isEnabled) {
            messengerToolbarHelper.enableActionView()
        } else {
            messengerToolbarHelper.disableActionView()
        }
    }

    override fun setButtonAction(stringResId: Int, listener: View.OnClickListener, enable: Boolean) {
        messengerToolbarHelper.initActionView(stringResId, listener, enable)
    }
}

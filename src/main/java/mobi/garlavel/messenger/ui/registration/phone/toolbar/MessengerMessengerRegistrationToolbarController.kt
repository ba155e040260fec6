package mobi.garlavel.messenger.ui.registration.phone.toolbar

import android.view.View
import androidx.appcompat.widget.Toolbar
import mobi.garlavel.R
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.MessengerToolbarHelper

/**
 * Simple handler for two toolbar actions in registration container:
 * back arrow and done. This controller handles button enabling,
 * title changing and button clicks.
 */
@FragmentScope
class MessengerMessengerRegistrationToolbarController(
    private val messengerToolbarHelper: MessengerToolbarHelper
) : MessengerRegistrationToolbarController {

    private var screenToolbar: Toolbar? = null

    /** The helper, pointed at this screen's toolbar (another screen of the activity may have set its own). */
    private val toolbarHelper: MessengerToolbarHelper
        get() = messengerToolbarHelper.apply { setScreenToolbar(screenToolbar) }

    /**
     * Only toggles the action view's enabled state; the helper owns the toolbar views.
     */
    override fun setActionViewEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            toolbarHelper.enableActionView()
        } else {
            toolbarHelper.disableActionView()
        }
    }

    /**
     * The enable flag sets the initial state; later changes go through setActionViewEnabled.
     */
    override fun initActionView(
        stringResId: Int,
        listener: View.OnClickListener,
        enable: Boolean
    ) {
        toolbarHelper.initActionView(stringResId, listener, enable)
    }

    override fun setTitle(title: String, backButton: Boolean) {
        toolbarHelper.setTitle(title, backButton)
    }

    /**
     * The screen's own toolbar, if its layout has one, carries the action view.
     */
    override fun attach(view: View) {
        screenToolbar = view.findViewById(R.id.toolbar)
    }

    override fun detach() {
        screenToolbar = null
        messengerToolbarHelper.setScreenToolbar(null)
    }
}

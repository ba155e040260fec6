package mobi.garlavel.messenger.ui.registration.phone.toolbar

import android.view.View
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

    /**
     * Only toggles the action view's enabled state; the helper owns the toolbar views, so this
     * controller holds no state of its own.
     */
    override fun setActionViewEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            messengerToolbarHelper.enableActionView()
        } else {
            messengerToolbarHelper.disableActionView()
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
        messengerToolbarHelper.initActionView(stringResId, listener, enable)
    }

    override fun setTitle(title: String, backButton: Boolean) {
        messengerToolbarHelper.setTitle(title, backButton)
    }

    /**
     * The screen's own toolbar, if its layout has one, carries the action view. Nothing is released
     * on detach: the next screen's attach sets its own.
     */
    override fun attach(view: View) {
        messengerToolbarHelper.setScreenToolbar(view.findViewById(R.id.toolbar))
    }

    override fun detach() {
    }
}

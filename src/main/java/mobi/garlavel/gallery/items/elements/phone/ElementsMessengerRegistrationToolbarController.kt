/*
 * Adapts the messenger registration toolbar contract to a layout whose only control is a phone
 * request button. attach binds the view holder. initActionView and setActionViewEnabled pass the
 * listener and enabled flag to that button, and detach clears the listener and unbinds. attach
 * must run first, because every other call reads the lateinit holder that it sets.
 */
package mobi.garlavel.gallery.items.elements.phone

import android.view.View

import butterknife.BindView

import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController

/**
 * Registration toolbar controller without a title: it only drives the phone request button.
 */
@FragmentScope
open class ElementsMessengerRegistrationToolbarController : MessengerRegistrationToolbarController {
    private lateinit var viewHolder: ViewHolder

    override fun attach(view: View) {
        viewHolder = ViewHolder(view)
    }

    override fun detach() {
        // Drops the listener before unbinding, so the button stops holding a reference to it after
        // detach.
        viewHolder.phoneRequestButton.setOnClickListener(null)
        viewHolder.unbind()
    }

    /**
     * The string resource id is ignored; only the listener and enabled flag reach the button.
     */
    override fun initActionView(stringResId: Int, listener: View.OnClickListener, enable: Boolean) {
        viewHolder.initActionView(listener, enable)
    }

    override fun setActionViewEnabled(isEnabled: Boolean) {
        viewHolder.phoneRequestButton.isEnabled = isEnabled
    }

    /**
     * Left empty because this layout has no title or back button to update.
     */
    override fun setTitle(title: String, backButton: Boolean) {}

    class ViewHolder(view: View) : BaseControllerViewHolder(view) {

        @BindView(R.id.phoneRequestButton)
        lateinit var phoneRequestButton: View

        fun initActionView(listener: View.OnClickListener, enable: Boolean) {
            phoneRequestButton.setOnClickListener(listener)
            phoneRequestButton.isEnabled = enable
        }
    }
}

/*
 * Wires the element's invite button to the contact chooser. attach finds the button and sets its
 * click listener; detach removes the listener and drops the reference before the base presenter
 * detaches. A tap first records an inner event. It then adds the chooser fragment over the
 * activity's content view, on the back stack, so Back removes it again.
 */
package mobi.garlavel.gallery.items.elements.invite.presenters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment

/**
 * The body of the invite friends element once the app may read the contacts: its button opens the
 * choice of the contacts to invite.
 */
class InviteFriendsListPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker
) : BasePresenter(), InviteFriendsPresenter {

    private var inviteButton: View? = null

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // findViewById may return null. In that case inviteButton stays null, no listener is set
        // and detach has nothing to clear.
        inviteButton = view.findViewById<View>(R.id.tvInviteFriendsButton)?.apply {
            setOnClickListener { openChooseContacts() }
        }
    }

    override fun detach() {
        inviteButton?.setOnClickListener(null)
        inviteButton = null
        super.detach()
    }

    private fun openChooseContacts() {
        innerEventsTracker.trackIEInviteTapped()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChooseContactsFragment(), ChooseContactsFragment.TAG)
            .addToBackStack(ChooseContactsFragment.TAG)
            .commitAllowingStateLoss()
    }
}

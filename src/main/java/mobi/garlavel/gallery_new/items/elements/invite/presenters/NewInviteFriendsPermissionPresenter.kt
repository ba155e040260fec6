/*
 * Drives the invite button while contacts may not be readable yet. A tap opens the contact chooser
 * when READ_CONTACTS is already held, and otherwise requests that permission. The answer is
 * expected back through the ActivityResultManager as a result for the same request code, where
 * RESULT_OK counts as granted and opens the chooser. Attach sets the click listener and registers
 * the result listener, and detach removes both, so answers arriving after detach are not handled
 * here.
 */
package mobi.garlavel.gallery_new.items.elements.invite.presenters

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.gallery.items.ActivityResultListener
import mobi.garlavel.gallery.items.ActivityResultManager
import mobi.garlavel.gallery.items.elements.invite.InviteFriendsCriterion
import mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment
import mobi.garlavel.gallery.items.elements.invite.presenters.InviteFriendsPresenter

/**
 * The body of the invite friends element of the new gallery while the app may not read the
 * contacts yet: its button asks for the contacts permission. Once allowed (the activity passes the
 * answer on as a result of the request code), the button opens the choice of the contacts.
 */
class NewInviteFriendsPermissionPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val inviteFriendsCriterion: InviteFriendsCriterion,
    private val activityResultManager: ActivityResultManager
) : BasePresenter(), InviteFriendsPresenter {

    private var inviteButton: View? = null

    /**
     * Results for other request codes pass through untouched; only this presenter's code triggers
     * handling.
     */
    private val permissionListener = ActivityResultListener { requestCode, resultCode, _ ->
        if (requestCode == CONTACTS_PERMISSION_REQUEST_CODE) onPermissionAnswered(resultCode == Activity.RESULT_OK)
    }

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        inviteButton = view.findViewById<View>(R.id.tvInviteFriendsButton)?.apply {
            setOnClickListener { requestContactsPermission() }
        }
        activityResultManager.addListener(permissionListener)
    }

    override fun detach() {
        activityResultManager.removeListener(permissionListener)
        inviteButton?.setOnClickListener(null)
        inviteButton = null
        super.detach()
    }

    private fun requestContactsPermission() {
        innerEventsTracker.trackIEInviteTapped()
        // An existing permission skips the request and its events, so only the tap is tracked
        // then.
        if (inviteFriendsCriterion.hasContactsPermissions()) {
            openChooseContacts()
            return
        }
        innerEventsTracker.trackContactsPermissionViewed()
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS),
                                          CONTACTS_PERMISSION_REQUEST_CODE)
    }

    /**
     * A denied answer only tracks the failure; the button stays, and a later tap goes through
     * requestContactsPermission again.
     */
    private fun onPermissionAnswered(granted: Boolean) {
        if (granted) {
            innerEventsTracker.trackContactsPermissionGranted()
            openChooseContacts()
        } else {
            innerEventsTracker.trackContactsPermissionFailed()
        }
    }

    private fun openChooseContacts() {
        // The chooser is added on top of the activity's content view and put on the back stack, so
        // Back removes it. commitAllowingStateLoss lets the commit run even after the activity has
        // saved its state.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChooseContactsFragment(), ChooseContactsFragment.TAG)
            .addToBackStack(ChooseContactsFragment.TAG)
            .commitAllowingStateLoss()
    }

    private companion object {
        /**
         * Must match the code checked in permissionListener.
         */
        const val CONTACTS_PERMISSION_REQUEST_CODE = 7341
    }
}

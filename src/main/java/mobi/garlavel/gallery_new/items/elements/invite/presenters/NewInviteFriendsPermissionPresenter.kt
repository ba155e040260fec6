package mobi.garlavel.gallery_new.items.elements.invite.presenters

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.gallery.items.elements.invite.presenters.InviteFriendsPresenter

/**
 * The body of the invite friends element of the new gallery while the app may not read the
 * contacts yet: its button asks for the contacts permission.
 */
class NewInviteFriendsPermissionPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker
) : BasePresenter(), InviteFriendsPresenter {

    private var inviteButton: View? = null

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        inviteButton = view.findViewById<View>(R.id.tvInviteFriendsButton)?.apply {
            setOnClickListener { requestContactsPermission() }
        }
    }

    override fun detach() {
        inviteButton?.setOnClickListener(null)
        inviteButton = null
        super.detach()
    }

    private fun requestContactsPermission() {
        innerEventsTracker.trackIEInviteTapped()
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS),
                                          CONTACTS_PERMISSION_REQUEST_CODE)
    }

    private companion object {
        const val CONTACTS_PERMISSION_REQUEST_CODE = 7341
    }
}

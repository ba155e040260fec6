/*
 * Shows the invite friends element, whose body is driven by the injected presenter, and turns each
 * invite posted to the view model's sentInvite into an SMS intent. Attach binds the presenter,
 * starts observing sentInvite and decorates the view. Detach undoes the observation and then the
 * presenter, the reverse of attach. When an invite arrives, the phone numbers of its chosen
 * contacts are collected, the view model is told the invite was handled, and a chooser is started
 * for an smsto intent carrying the message.
 */
package mobi.garlavel.gallery_new.items.elements.invite

import mobi.garlavel.gallery.items.elements.invite.InviteFriendsViewModel
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.gallery.items.elements.ElementItemDecorator
import mobi.garlavel.gallery.items.elements.invite.contacts.ChooseContactsFragment
import mobi.garlavel.gallery.items.elements.invite.data.InviteData
import mobi.garlavel.gallery.items.elements.invite.presenters.InviteFriendsPresenter
import mobi.garlavel.gallery.sideTapController.TapInsteadSwipeCriterion

/**
 * The invite friends element. Its body comes from the [InviteFriendsPresenter]; an invitation sent
 * from the dialog goes to the messaging app, addressed to the chosen contacts.
 */
class NewElementInviteFriendsViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    private val innerEventsTracker: InnerEventsTracker,
    private val inviteFriendsPresenter: InviteFriendsPresenter,
    private val inviteFriendsViewModel: InviteFriendsViewModel,
    private val elementItemDecorator: ElementItemDecorator,
    private val tapInsteadSwipeCriterion: TapInsteadSwipeCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Null values are skipped, so a cleared sentInvite starts nothing.
     */
    private val inviteObserver = Observer<InviteData?> { invite -> invite?.let { sendInvite(it) } }

    override fun getLayoutId(): Int = R.layout.view_element_invite_friends

    override fun attach(view: View) {
        super.attach(view)
        inviteFriendsPresenter.attach(view, Bundle.EMPTY)
        // observeForever is not tied to a lifecycle, so the matching removeObserver in detach is
        // what stops invites from reaching a detached controller.
        inviteFriendsViewModel.sentInvite.observeForever(inviteObserver)
        elementItemDecorator.decorate(view)
        // The swipe hint shows only when tap-instead-swipe is off.
        ViewUtils.setViewsVisibility(!tapInsteadSwipeCriterion.isTapInsteadSwipeEnabled, view.findViewById<View>(R.id.swipeNext))
    }

    override fun detach() {
        inviteFriendsViewModel.sentInvite.removeObserver(inviteObserver)
        inviteFriendsPresenter.detach()
        super.detach()
    }

    override fun onAppearedChanged(appeared: Boolean) {
        super.onAppearedChanged(appeared)
        if (appeared) {
            innerEventsTracker.trackIEInviteViewed()
        }
    }

    private fun sendInvite(invite: InviteData) {
        // Contacts that are not Bundles or that lack the phone key are dropped rather than
        // failing.
        val phones = invite.contacts.mapNotNull { (it as? Bundle)?.getString(ChooseContactsFragment.CONTACT_PHONE_KEY) }
        // This runs before the empty check, so an invite with no phone numbers is still marked
        // handled.
        inviteFriendsViewModel.onInviteHandled()
        if (phones.isEmpty()) {
            return
        }
        val text = "${invite.message}\n${invite.name}"
        // Numbers are joined with semicolons, so phones 111 and 222 give smsto:111;222. The body
        // is the message, a newline, then the name.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phones.joinToString(";")))
            .putExtra("sms_body", text)
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.invite_friends_send_chooser)))
        } catch (e: ActivityNotFoundException) {
            // No app can send the message; nothing is sent then.
        }
    }
}

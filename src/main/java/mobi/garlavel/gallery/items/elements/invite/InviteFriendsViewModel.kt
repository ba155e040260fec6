package mobi.garlavel.gallery.items.elements.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.items.elements.backend.loaders.InvitedFriendsPayloadProvider
import mobi.garlavel.gallery.items.elements.invite.data.InviteData

/**
 * Holds the invitation the user sent last from the invite friends dialog, kept across process
 * death. The element observes it to hand the invitation to the messaging app.
 */
class InviteFriendsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val payloadViewModel: PayloadViewModel,
    private val invitedFriendsPayloadProvider: InvitedFriendsPayloadProvider
) : ViewModel() {

    private val sentInviteData = savedStateHandle.getLiveData<InviteData?>(SENT_INVITE_KEY)

    val sentInvite: LiveData<InviteData?>
        get() = sentInviteData

    fun sentInvite(inviteData: InviteData) {
        sentInviteData.value = inviteData
        invitedFriendsPayloadProvider.addInvite(inviteData)
        // The element shows the invitations sent so far, so its payload is loaded again.
        payloadViewModel.load(INVITE_FRIENDS_TYPE)
    }

    /**
     * Called once the invitation has been handed over, so it is not sent twice.
     */
    fun onInviteHandled() {
        sentInviteData.value = null
    }

    private companion object {
        const val SENT_INVITE_KEY = "mobi.garlavel.gallery.items.elements.invite.SENT_INVITE_KEY"
        const val INVITE_FRIENDS_TYPE = "invite_friends"
    }
}

/*
 * Keeps in memory the invitations the user has sent, and returns them as the payload of the
 * invite_friends element. InviteFriendsViewModel adds each sent invitation through addInvite and
 * then asks for the payload to be loaded again. Every access to the list is synchronized on it,
 * because loads run inside an Observable on whatever thread subscribes.
 */
package mobi.garlavel.gallery.items.elements.backend.loaders

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.gallery.items.elements.backend.loaders.commons.LiveDataObserversPayloadProvider
import mobi.garlavel.gallery.items.elements.invite.data.InviteData
import mobi.garlavel.gallery.items.elements.invite.data.InvitedFriendsPayload

/**
 * The invitations sent from the invite friends element. They live on this device only: a load
 * hands out the invitations added so far.
 */
@Singleton
class InvitedFriendsPayloadProvider @Inject constructor() : LiveDataObserversPayloadProvider<InvitedFriendsPayload>() {

    private val invites = mutableListOf<InviteData>()

    override fun isSupported(type: String): Boolean = type == TYPE_INVITE_FRIENDS

    override fun performLoad(type: String): Observable<InvitedFriendsPayload> {
        // Takes the copy when subscribed, not when performLoad is called, so a later subscriber
        // also sees invitations added in between.
        return Observable.fromCallable { synchronized(invites) { InvitedFriendsPayload(ArrayList(invites)) } }
    }

    fun addInvite(invite: InviteData) {
        synchronized(invites) {
            invites.add(invite)
        }
    }

    /**
     * Runs the base clearing first, then forgets all invitations; the next load returns an empty
     * list.
     */
    override fun clear() {
        super.clear()
        synchronized(invites) {
            invites.clear()
        }
    }

    companion object {
        /**
         * The same string InviteFriendsViewModel passes to payloadViewModel.load.
         */
        const val TYPE_INVITE_FRIENDS = "invite_friends"
    }
}

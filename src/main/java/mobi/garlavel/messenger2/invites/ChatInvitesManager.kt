/*
 * Handles chat invites for the signed-in user: counting them, loading them from the chat backend
 * or over REST, subscribing to live updates, and accepting or rejecting them by chat name. Most
 * calls pass straight through to ChatBackendFacade. The live subscription is keyed by the uid of
 * the current auth session.
 */
package mobi.garlavel.messenger2.invites

import io.reactivex.Observable
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.requireData
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatInvitesRestResponse
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.wamp.WampMessage
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.social.auth.AuthSessionManager
import javax.inject.Inject

class ChatInvitesManager @Inject constructor(
        private val chatBackendFacade: ChatBackendFacade,
        private val authSessionManager: AuthSessionManager
) {

    /**
     * Each backend response is turned into a number by countInvites, so a failed response shows up
     * as a count of 0 rather than as an error.
     */
    fun getInvitesCount(filterOpenChats: Boolean): Observable<Int> {
        return chatBackendFacade.getInvitesList().map { countInvites(filterOpenChats, it) }
    }

    fun subscribeToInvites(): Observable<List<Chat>> {
        return chatBackendFacade.subscribeToInvitesListUpdates(authSessionManager.authSession.uid)
    }

    fun loadInvites(singleRequest: Boolean = false): Observable<SafeResponse<ChatListResponse>> = chatBackendFacade.getInvitesList(singleRequest)

    /**
     * Any error, whether from the request or from the cast in extractChats, is replaced by one
     * empty list. Subscribers therefore see the same result for a failure and for having no
     * invites.
     */
    fun loadInvitesRest(): Observable<ArrayList<Chat>> {
        return GarlaVelRestRequestRx.NewChats
                .getChatInvites()
                .map(this::extractChats)
                .onErrorResumeNext(Observable.just(arrayListOf()))
    }

    fun acceptInvite(chatName: String): Observable<SafeResponse<WampMessage.BaseMessage>> = chatBackendFacade.acceptInvite(chatName)

    fun rejectInvite(chatName: String): Observable<SafeResponse<WampMessage.BaseMessage>> = chatBackendFacade.rejectInvite(chatName)

    private fun extractChats(restResponse: RestResponse<*>) = (restResponse.data as ChatInvitesRestResponse).chats

    /**
     * With filterOpenChats, only chats for which isOpen() is false are counted. For example, 5
     * chats of which 2 are open gives 3, or 5 without the filter.
     */
    private fun countInvites(filterOpenChats: Boolean, safeResponse: SafeResponse<ChatListResponse>): Int {
        return if (safeResponse.isSuccessful()) {
            if (filterOpenChats) {
                safeResponse.requireData.chatList.count { !it.isOpen() }
            } else {
                safeResponse.requireData.chatList.size
            }
        } else {
            0
        }
    }
}

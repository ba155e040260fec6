/*
 * Runs the chat invites screen: attach builds the view holder and adapter, loads the invite list
 * off the main thread, and then listens to the adapter's accept, reject and click events. Accepts
 * and rejects call the invites manager on an io thread, turn a success into the chat name and drop
 * failures, then tell the updates provider on the main thread. Removals come in through the
 * provider's invites stream; each one takes a row out, and an empty list closes this screen.
 * attach must run first, since it sets the fields every other method uses.
 */
package mobi.garlavel.messenger2.ui.invites

import android.os.Bundle
import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.messenger2.invites.ChatInvitesManager

class ChatInvitesPresenter @Inject constructor(
    private val invitesManager: ChatInvitesManager,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val openChatEnabledCriterion: OpenChatEnabledCriterion,
    private val rootNavigationController: RootNavigationController
) : BasePresenter() {

    /**
     * Set in attach; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: ChatInvitesViewHolder
    private lateinit var adapter: ChatInvitesAdapter

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = ChatInvitesViewHolder(view)
        // The adapter gets the inverse of the open-chat criterion, read once per attach.
        adapter = ChatInvitesAdapter(!openChatEnabledCriterion.isOpenChatEnabled())
        viewHolder.setAdapter(adapter)

        // Called after the adapter exists, since loadInvites clears and fills it.
        loadInvites()

        // accept invite
        adapter.acceptObservable
            .switchMap { acceptChatInvite(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onChatAccepted(it) }
            .addTo()

        // reject invite
        adapter.rejectObservable
            .flatMap { rejectChatInvite(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onChatRejected(it) }
            .addTo()

        // open chat from invite
        adapter.clickObservable
            .subscribe { openChatFromInvite(it) }
            .addTo()

        // remove chat from list
        chatUpdatesProvider.invitesObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onInviteRemoved(it) }
            .addTo()
    }

    private fun loadInvites() {
        // Clearing first leaves the list empty while the request is in flight.
        adapter.clear()

        invitesManager.loadInvites()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                adapter.updateData(it.chatList)
            })
            .addTo()
    }

    /**
     * Under switchMap in attach, a newer accept cancels a pending one, so only the latest accepted
     * chat is opened. A failed accept completes empty, so the outer stream never errors and
     * nothing is opened.
     */
    private fun acceptChatInvite(chatName: String): ObservableSource<String> =
        invitesManager.acceptInvite(chatName)
            .subscribeOn(Schedulers.io())
            .map { chatName }
            .onErrorResumeNext(Observable.empty<String>())

    /**
     * Notifies the provider before opening the chat screen for the same name.
     */
    private fun onChatAccepted(chatName: String) {
        chatUpdatesProvider.notifyInvitesUpdated(chatName)
        chatScreenNavigator.openChatScreen(chatName = chatName)
    }

    /**
     * Used under flatMap, so every reject result is delivered; map passes on the chat name.
     */
    private fun rejectChatInvite(chatName: String): ObservableSource<String> =
        invitesManager.rejectInvite(chatName)
            .subscribeOn(Schedulers.io())
            .map { chatName }
            .onErrorResumeNext(Observable.empty<String>())

    /**
     * The value is the chat name passed on by rejectChatInvite; rejecting never navigates.
     */
    private fun onChatRejected(rejectedInviteId: String) {
        chatUpdatesProvider.notifyInvitesUpdated(rejectedInviteId)
    }

    private fun openChatFromInvite(chatName: String) {
        chatScreenNavigator.openChatScreen(chatName = chatName)
    }

    /**
     * When the last row goes, the screen is removed from root navigation by its tag.
     */
    private fun onInviteRemoved(chatName: String) {
        adapter.removeRequest(chatName)
        if (adapter.isEmpty) {
            rootNavigationController.removeScreensByKey(false, ChatInvitesFragment.TAG)
        }
    }
}

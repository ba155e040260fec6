/*
 * Drives the paged member list of a chat. attach reads the chat and builds the adapter with the
 * action row and long clicks enabled only for the chat's admin. It wires taps to profiles, the
 * action row to the invite screen and long taps on non-admins to a kick dialog, then loads the
 * first page. Further pages load through the pagination controller, which requests more via
 * load(false) and checks isDataLoading; nextCursor carries the paging position from each response
 * to the next request. A confirmed kick removes the member on the server, then from the list.
 */
package mobi.garlavel.messenger2.ui.chatsettings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.paginator.retro.pagination.Pagination
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatMembersResponse
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.models.isCurrentUserAdmin
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.ui.createchat.group.ChatUserManagementFragment
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.pagination.PaginationController

/**
 * The members of a chat (PARAM_CHAT), paged by cursor. A tap opens the member's profile; the chat's
 * admin may invite new members (the row on top) and remove members (long tap).
 */
class ChatMembersPresenter @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade,
    private val chatConnectionManager: ChatConnectionManager,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val fragmentNavigator: FragmentNavigator,
    private val chatDialogsCreator: ChatDialogsCreator,
    private val navigator: NewMessengerNavigator
) : BasePresenter() {

    private lateinit var view: View
    private lateinit var adapter: ChatMembersAdapter
    private lateinit var currentChat: Chat

    /**
     * null asks for the first page; each response stores its next value here.
     */
    private var nextCursor: String? = null
    /**
     * Read by the pagination controller so no further page is requested while one is loading.
     */
    private var isDataLoading = false
    /**
     * Kept apart from the other disposables, so each new load cancels the one before and detach
     * can cancel it.
     */
    private var loadDisposable: Disposable? = null

    private val paginationController = PaginationController(
        object : Pagination.PositionProvider {
            // Counts the action row too, so the position handed to the controller is one past the
            // last row.
            override fun getLoaderPosition(): Int = adapter.itemCount
        },
        object : Pagination.StatusProvider {
            override fun isLoading(): Boolean = isDataLoading
        },
        object : Pagination.Callback {
            override fun onLoadMore() {
                load(false)
            }
        }
    )

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        this.view = view
        chatConnectionManager.addConnectionConsumer()
        currentChat = args.getParcelable(ChatUtils.PARAM_CHAT)!!
        view.findViewById<TextView>(R.id.tvToolbarTitle)!!.setText(R.string.messenger_members)

        val isAdmin = currentChat.isCurrentUserAdmin()
        // Admin status decides both whether the invite row is shown and whether long taps are
        // reported.
        adapter = ChatMembersAdapter(ChatMembersAdapter.HeaderOptions(isAdmin, R.string.messenger_invite_members), isAdmin)
        val list = view.findViewById<RecyclerView>(R.id.rvChatMembers)!!
        list.adapter = adapter

        addDisposable(adapter.clicks.subscribe { navigator.openProfile(it.id) })
        addDisposable(adapter.headerClicks.subscribe { onInviteMembersClick() })
        if (isAdmin) {
            // Admins cannot be kicked; switchMap keeps only the latest dialog, and a confirmed
            // dialog yields the long-tapped user.
            val kicks = adapter.longClicks
                .filter { !it.isAdmin() }
                .switchMap(::createKickUserDialog)
            addDisposable(kicks.exSubscribe(::kickUser))
        }

        paginationController.attach(list)
        paginationController.setThreshold(THRESHOLD)
        // Paging stays off until a response reports more members.
        paginationController.setLoadMore(false)
        connectionStatusPresenter.attach(view.findViewById(R.id.viewConnectionStatus)!!)
        // Reset so that a repeated attach starts again from the first page.
        nextCursor = null
        load(true)
    }

    private fun load(initial: Boolean) {
        loadDisposable.safeDispose()
        // doFinally clears the loading flag on success, on error, or when the load is cancelled.
        loadDisposable = chatBackendFacade.loadChatMembers(currentChat.name, nextCursor, LOAD_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isDataLoading = true }
            .doFinally { isDataLoading = false }
            .safeResponseSubscribe({ onMembersLoaded(it, initial) }, ::showError)
    }

    private fun onMembersLoaded(response: ChatMembersResponse, initial: Boolean) {
        nextCursor = response.next
        paginationController.setLoadMore(response.hasMore())
        // The first page replaces the list and later pages are appended; with 100 per page, a
        // second page of 100 fills list indexes 100 to 199.
        if (initial) adapter.updateData(response.members) else adapter.addData(response.members)
    }

    /**
     * Opens the user management screen for this chat on top of the current one, under its TAG.
     */
    private fun onInviteMembersClick() {
        val fragment = ChatUserManagementFragment.newInstance(currentChat, false)
        fragmentNavigator.addFragment(fragment, true, false, ChatUserManagementFragment.TAG)
    }

    private fun createKickUserDialog(user: ChatUser): Observable<ChatUser> =
        chatDialogsCreator.createKickUserDialog(user.nick).map { user }

    private fun kickUser(user: ChatUser) {
        // On success the row is removed locally, without reloading the list.
        chatBackendFacade.kickUserFromGroup(currentChat.name, user.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({ adapter.removeUser(user.id) }, ::showError)
            .let(::addDisposable)
    }

    private fun showError(e: Throwable) {
        chatLog(e)
        val messageRes = when (e) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(view, view.resources.getString(messageRes))
    }

    override fun detach() {
        super.detach()
        loadDisposable.safeDispose()
        // The guard keeps detach from calling detach on a controller that was never attached.
        if (paginationController.isAttached()) {
            paginationController.detach()
        }
        adapter.clear()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
    }

    companion object {
        /**
         * Members asked for per request.
         */
        private const val LOAD_LIMIT = 100
        private const val THRESHOLD = 20
    }
}

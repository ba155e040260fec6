/*
 * Runs a chat's operator list screen. On attach it reads the chat from the arguments, builds a
 * members adapter using the current user's admin flag, and feeds paginated operator pages into it.
 * A user click opens that user's profile and a header click opens the user management screen. For
 * admins, a long-click on a non-admin shows a confirmation dialog and then calls the backend to
 * remove that operator. Chat list updates for this chat either reload the pages or close the
 * screen. The connection consumer taken in attach is released in detach.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger.ui.base.FragmentNavigator
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatOperatorsResponse
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.ChatsListUpdatesEvent
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.models.isCurrentUserAdmin
import mobi.garlavel.messenger2.models.isCurrentUserOperator
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.chatsettings.ChatMembersAdapter
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.ui.createchat.group.ChatUserManagementFragment
import mobi.garlavel.messenger2.utils.chatLog

class ChatOperatorsPresenter @Inject constructor(
    private val paginationController: ChatOperatorsPaginationController,
    private val chatConnectionManager: ChatConnectionManager,
    private val fragmentNavigator: FragmentNavigator,
    private val chatDialogsCreator: ChatDialogsCreator,
    private val chatBackendFacade: ChatBackendFacade,
    private val chatListManager: ChatListManager,
    private val rootNavigationController: RootNavigationController,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val navigator: NewMessengerNavigator
) :
    BasePresenter() {

    private lateinit var adapter: ChatMembersAdapter
    private lateinit var viewHolder: NewBaseControllerViewHolder

    /**
     * Replaced whenever a matching chat list update arrives, so later removals, the update filter
     * and the add-operator screen all use the latest copy of the chat.
     */
    private lateinit var currentChat: Chat

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        // Paired with removeConnectionConsumer in detach; each attach must be matched by one
        // detach to keep the count balanced.
        chatConnectionManager.addConnectionConsumer()
        // The "PARAM_CHAT" argument is required; the non-null assertion throws if the bundle lacks
        // it.
        currentChat = args.getParcelable("PARAM_CHAT")!!

        adapter = ChatMembersAdapter(
            ChatMembersAdapter.HeaderOptions(
                currentChat.isCurrentUserAdmin(),
                R.string.messenger_open_chat_operators_add
            ),
            currentChat.isCurrentUserAdmin()
        )
        // This local shadows the field, which is set two lines below so that showError can later
        // reach the view.
        val viewHolder = NewBaseControllerViewHolder(view)
        viewHolder.containerView?.findViewById<RecyclerView>(R.id.rvChatMembers)!!.adapter = adapter
        this.viewHolder = viewHolder

        adapter.clicks
            .subscribe(::onUserClick)
            .let(::addDisposable)

        adapter.headerClicks
            .subscribe(::onAddOperatorsClick)
            .let(::addDisposable)

        // The admin check runs once, at attach time; if admin status changes later, this
        // subscription is neither added nor removed.
        if (currentChat.isCurrentUserAdmin()) {
            // Admins are filtered out, so long-pressing one shows no dialog. With switchMap, a new
            // long-click drops the subscription to any earlier dialog, so only the latest dialog's
            // result reaches onRemoveOperatorClick.
            val observable = adapter.longClicks
                .filter(::isNotAdmin)
                .switchMap(::createRemoveOperatorDialog)
            addDisposable(observable.exSubscribe(::onRemoveOperatorClick))
        }

        // The controller is given the chat name and the same RecyclerView before reload is called
        // further down.
        paginationController.attach(
            currentChat.name,
            viewHolder.containerView?.findViewById<RecyclerView>(R.id.rvChatMembers)!!
        )
        // Later pages are appended to the adapter, while the initial stream below replaces its
        // whole list.
        paginationController.newDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onNewOperatorsPage)
            .let(::addDisposable)
        paginationController.initialDataObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onInitialOperators)
            .let(::addDisposable)

        // Runs only after both page streams are subscribed.
        paginationController.reload()

        connectionStatusPresenter.attach(view.findViewById(R.id.viewConnectionStatus)!!)
        // The filter reads currentChat each time it runs, so it follows any replacement made in
        // handleChatListUpdate.
        val observable = chatListManager.subscribeToChatListUpdates()
            .filter(::isCurrentChatOperatorUpdate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.exSubscribe(::onChatsListUpdated))
    }

    private fun onUserClick(user: ChatUser) {
        navigator.openProfile(user.id)
    }

    private fun onNewOperatorsPage(response: ChatOperatorsResponse) {
        adapter.addData(response.operators)
    }

    private fun onInitialOperators(response: ChatOperatorsResponse) {
        adapter.updateData(response.operators)
    }

    private fun onChatsListUpdated(event: ChatsListUpdatesEvent) {
        handleChatListUpdate(event)
    }

    // Leaves the screen once the current user is neither admin nor operator of the chat
    private fun handleChatListUpdate(event: ChatsListUpdatesEvent) {
        // Returns without any change if the event carries no chat list or no chat with the current
        // name.
        val updatedCurrentChat = event.chatList.orEmpty().firstOrNull { it.name == currentChat.name } ?: return
        currentChat = updatedCurrentChat
        if (updatedCurrentChat.isCurrentUserAdmin() || updatedCurrentChat.isCurrentUserOperator()) {
            paginationController.reload()
        } else {
            // Closes this screen once the user is neither admin nor operator of the chat.
            rootNavigationController.removeScreensByKey(arrayOf("ChatOperatorsFragment"))
        }
    }

    private fun onAddOperatorsClick(o: Any) {
        val fragment = ChatUserManagementFragment.newInstance(currentChat, true)
        fragmentNavigator.addFragment(fragment, true, false, ChatUserManagementFragment.TAG)
    }

    private fun onRemoveOperatorClick(user: ChatUser) {
        removeOperator(user.id)
    }

    private fun removeOperator(userId: String) {
        // Sends a one-element id list. On success, only that user is removed from the adapter and
        // no reload is done.
        val observable = chatBackendFacade.removeFromOperators(currentChat.name, listOf(userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.safeResponseSubscribe(
            { adapter.removeUser(userId) },
            { error -> showError(error) }
        ))
    }

    /**
     * Whatever the dialog observable emits is mapped back to the chosen user, so the subscriber
     * receives the user and not the dialog's value.
     */
    private fun createRemoveOperatorDialog(chatUser: ChatUser): Observable<ChatUser> {
        return chatDialogsCreator.createRemoveOperatorDialog(chatUser.nick)
            .map { chatUser }
    }

    private fun isCurrentChatOperatorUpdate(event: ChatsListUpdatesEvent): Boolean =
        event.isOperatorUpdateEvent() && event.containsChat(currentChat.name)

    private fun isNotAdmin(user: ChatUser): Boolean {
        return !user.isAdmin()
    }

    private fun showError(e: Throwable) {
        chatLog(e)
        // For example, a ChatConnectionException shows the "network is not active" text, and any
        // other error shows the general error text.
        val messageRes = when (e) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(viewHolder.view, viewHolder.view.resources.getString(messageRes))
    }

    /**
     * Clears the adapter, detaches the connection status view, and then releases the consumer
     * added in attach.
     */
    override fun detach() {
        super.detach()
        adapter.clear()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
    }
}

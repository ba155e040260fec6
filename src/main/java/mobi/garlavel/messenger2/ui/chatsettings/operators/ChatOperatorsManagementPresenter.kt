/*
 * Drives the add-operators screen on top of the shared chat-user management presenter. attach
 * stores the chat first, then the base flow asks getUsersSource for up to 200 members.
 * onUsersLoaded drops existing operators and admins, shows the rest as suggestions and restarts
 * pagination. The action button sends the invited users' IDs to the backend. On success it hides
 * the keyboard and closes three settings screens; on failure it goes to handleError.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.models.isOperator
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.createchat.SearchChatUsersRepository
import mobi.garlavel.messenger2.ui.createchat.group.ChatUsersManagementPresenter
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem
import mobi.garlavel.messenger2.utils.ChatUtils

class ChatOperatorsManagementPresenter @Inject constructor(
        private val createChatViewModel: CreateChatViewModel,
        searchViewController: SearchViewController,
        chatConnectionManager: ChatConnectionManager,
        appFeaturesHelper: GarlaVelAppFeaturesHelper,
        private val chatBackendFacade: ChatBackendFacade,
        private val rootNavigationController: RootNavigationController,
        private val keyboardController: KeyboardController,
        private val searchChatUsersRepository: SearchChatUsersRepository,
        private val paginationController: SearchOperatorsPaginationController

) : ChatUsersManagementPresenter(createChatViewModel,
        searchViewController,
        chatConnectionManager,
        appFeaturesHelper) {

    companion object {
        /**
         * Page size for member searches; a page of exactly this many results is taken to mean more
         * may follow.
         */
        private const val MEMBERS_COUNT_LIMIT = 200
    }

    /**
     * Set in attach before super.attach, so the overrides below can read it if the base attach
     * calls them.
     */
    private lateinit var currentChat: Chat

    override fun getTotalMembersCount() = currentChat.totalMembersCount

    override fun getUsersSource(query: String?): Observable<List<ChatUser>> {
        return searchChatUsersRepository.searchMembers(
                chatId = currentChat.name,
                query = query,
                limit = MEMBERS_COUNT_LIMIT)
    }

    /**
     * The steps run in order: stop paging, replace the list, then restart paging for the current
     * query.
     */
    override fun onUsersLoaded(users: List<ChatUser>) {
        paginationController.stop()
        // hasMore below uses the unfiltered size, so 200 results with 5 operators show 195 rows
        // but still allow more pages.
        adapter.updateData(users.filter { !it.isOperator() && !it.isAdmin() }
                .map { ChatSelectionItem.SuggestedUser(it) })
        paginationController.setNewQuery(
                newQuery = currentQuery ?: "",
                hasMore = users.size == MEMBERS_COUNT_LIMIT)
    }

    /**
     * Counts the invited users plus the chat's existing operators; for example, 3 invited and 2
     * operators give 5.
     */
    override fun getMembersTotalCount() = createChatViewModel.invitedUsers.size +
            currentChat.operatorsCount

    override fun isOperatorsMode() = true

    override fun setupActionButtonClicks() {
        // The invited IDs are read at tap time, and switchMap disposes a still-running
        // registration when a new tap arrives.
        val subscription = viewHolder.actionButtonClicks()
                .switchMap {
                    registerNewOps(currentChat, createChatViewModel.invitedUsers.map { it.id })
                }
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(subscription.safeResponseSubscribe(
                {
                    keyboardController.hideKeyboard(viewHolder.containerView?.findViewById<View>(R.id.etSearch))
                    // The named screens are removed only after the backend reports success.
                    rootNavigationController.removeScreensByKey(arrayOf(
                            "ChatUserManagementFragment",
                            "ChatOperatorsFragment",
                            "ChatSettingsFragment"
                    ))
                },
                {
                    handleError(it)
                }
        ))
    }

    override fun attach(view: View, args: Bundle) {
        // Throws if the arguments carry no chat under PARAM_CHAT.
        currentChat = args.getParcelable(ChatUtils.PARAM_CHAT)!!
        super.attach(view, args)
        viewHolder.bindActionButton(true)
        paginationController.attach(currentChat.name, viewHolder.containerView!!.findViewById<RecyclerView>(R.id.rvChatUsers)!!)
        viewHolder.bindToolbarTitle(R.string.messenger_open_chat_operators_add)
    }

    /**
     * The backend result is replaced by the chat passed in, so subscribers get that chat rather
     * than anything the server returned.
     */
    private fun registerNewOps(chat: Chat, userIds: List<String>): Observable<SafeResponse<Chat>> {
        return chatBackendFacade.registerOperators(chat.name, userIds)
                .map { wrapOperatorsResponse(chat, it) }
    }

    /**
     * Success wraps the given chat; any other outcome carries only the response's exception.
     */
    private fun wrapOperatorsResponse(chat: Chat, response: SafeResponse<*>): SafeResponse<Chat> =
            if (response.isSuccessful()) SafeResponse(chat) else SafeResponse(response.exception)

}

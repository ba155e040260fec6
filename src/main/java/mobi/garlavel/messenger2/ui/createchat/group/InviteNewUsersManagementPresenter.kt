/*
 * Drives the screen for inviting more users into an existing chat, reusing the shared flow of
 * ChatUsersManagementPresenter. attach reads the chat from the arguments before calling
 * super.attach, so currentChat is set before the base attach runs and before any member here reads
 * it. User search goes to the repository, scoped to that chat's name. Tapping the action button
 * sends invites for every user in the view model's invited list. On success it hides the keyboard
 * and removes the user-management screens by key, and any failure goes to the base handleError.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.os.Bundle
import android.view.View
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
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.createchat.SearchChatUsersRepository
import mobi.garlavel.messenger2.utils.ChatUtils

class InviteNewUsersManagementPresenter @Inject constructor(
    private val createChatViewModel: CreateChatViewModel,
    searchViewController: SearchViewController,
    chatConnectionManager: ChatConnectionManager,
    appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val chatBackendFacade: ChatBackendFacade,
    private val rootNavigationController: RootNavigationController,
    private val keyboardController: KeyboardController,
    private val searchChatUsersRepository: SearchChatUsersRepository
) : ChatUsersManagementPresenter(createChatViewModel, searchViewController, chatConnectionManager, appFeaturesHelper) {

    /**
     * lateinit: reading this before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var currentChat: Chat

    private fun inviteNewMembers(chat: Chat, userIds: List<String>) = chatBackendFacade
        .sendInvites(chat.name, userIds)
        .map { safeChat -> toSafeResponse(chat, safeChat) }

    /**
     * The success value is the chat passed in, not the response payload; a failed response passes
     * on only its exception.
     */
    private fun toSafeResponse(chat: Chat, it: SafeResponse<*>): SafeResponse<Chat> = if (it.isSuccessful()) {
        SafeResponse(chat)
    } else {
        SafeResponse(it.exception)
    }

    /**
     * The Unit click value is ignored; invitedUsers is read when the tap arrives, so the ids sent
     * match the selection at that moment.
     */
    private fun inviteNewMembersOnClick(it: Unit): Observable<SafeResponse<Chat>> {
        return inviteNewMembers(currentChat, createChatViewModel.invitedUsers.map { chatUser -> chatUser.id })
    }

    /**
     * Pending invites plus existing members, with no overlap check: 3 invited and 10 members gives
     * 13.
     */
    override val totalUsersCount: Int
        get() = createChatViewModel.invitedUsers.size + currentChat.totalMembersCount

    override fun getUsersSource(query: String?): Observable<List<ChatUser>> {
        return searchChatUsersRepository.getUsers(currentChat.name, query)
    }

    override fun attach(view: View, args: Bundle) {
        // The !! throws NullPointerException if the bundle has no chat under PARAM_CHAT.
        currentChat = args.getParcelable(ChatUtils.PARAM_CHAT)!!
        super.attach(view, args)
        viewHolder.bindActionButton(true)
    }

    override fun setupActionButtonClicks() {
        // With switchMap, a new tap while an invite request is still pending disposes the earlier
        // request, so only the latest result reaches the handlers.
        val actionButtonTapped = viewHolder.actionButtonClicks()
            .switchMap { inviteNewMembersOnClick(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({ _ ->
                keyboardController.hideKeyboard(viewHolder.containerView?.findViewById<View>(R.id.etSearch))
                // Close the user management screens once the invites are sent
                rootNavigationController.removeScreensByKey(arrayOf(
                        "ChatUserManagementFragment",
                    "ChatMembersFragment",
                    "ChatSettingsFragment"
                ))
            },
                {
                    handleError(it)
                }
            )
        // Registers the subscription with the base presenter's disposable tracking.
        addDisposable(actionButtonTapped)
    }
}

/*
 * Extends the user-picking base with a title field and a create action. attach reads the mode,
 * clears the view model and finds the title field before the base attach sets up search and
 * selection. The action button checks the title, stores it and hides the keyboard. It then either
 * opens the link screen (open chat) or creates the group chat at once. On success the view model
 * is reset, the creation screens are removed and the chat is opened.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.os.Bundle
import android.view.View
import android.widget.EditText
import co.`milavia`.bricks.note.controller.NoteController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.SearchViewController
import mobi.garlavel.messenger2.ui.createchat.SearchChatUsersRepository

/**
 * A new chat: its title and the users picked for it. A group chat is made at once; an open chat
 * goes on to the choice of its link (CreateChatLinkFragment), which makes it.
 */
class CreateGroupChatPresenter @Inject constructor(
    private val createChatViewModel: CreateChatViewModel,
    searchViewController: SearchViewController,
    chatConnectionManager: ChatConnectionManager,
    appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val chatBackendFacade: ChatBackendFacade,
    private val rootNavigationController: RootNavigationController,
    private val chatScreenNavigator: ChatScreenNavigator,
    private val keyboardController: KeyboardController,
    private val searchChatUsersRepository: SearchChatUsersRepository
) : ChatUsersManagementPresenter(createChatViewModel, searchViewController, chatConnectionManager, appFeaturesHelper) {

    /**
     * Set from the arguments on each attach; a missing flag means group mode.
     */
    private var isOpenChat = false
    private lateinit var titleField: EditText

    /**
     * The chat name is null because no chat exists yet whose members would be left out.
     */
    override fun getUsersSource(query: String?): Observable<List<ChatUser>> =
        searchChatUsersRepository.getUsers(null, query)

    override fun attach(view: View, args: Bundle) {
        isOpenChat = args.getBoolean(CreateGroupChatFragment.ARG_IS_OPEN_CHAT)
        // Reset before super.attach, so the base's first updateSelection draws an empty strip and
        // a disabled action button.
        createChatViewModel.reset()
        // Set before super.attach wires the action button, so a click always finds the field.
        titleField = view.findViewById(R.id.etChatTitle)!!
        super.attach(view, args)
        // After super.attach, because viewHolder is created there.
        viewHolder.bindToolbarTitle(if (isOpenChat) R.string.messenger_new_open_chat else R.string.messenger_new_group_chat)
    }

    override fun setupActionButtonClicks() {
        addDisposable(viewHolder.actionButtonClicks().subscribe { onActionButtonClick() })
    }

    private fun onActionButtonClick() {
        // A title of only whitespace counts as empty.
        val title = titleField.text.toString().trim()
        if (title.isEmpty()) {
            NoteController.snacks().showNotification(viewHolder.view, R.string.messenger_chat_title_empty)
            return
        }
        // Kept in the view model so the link step can use it when it makes the open chat.
        createChatViewModel.chatTitle = title
        keyboardController.hideKeyboard(titleField)
        if (isOpenChat) {
            // The open chat is not made here; CreateChatLinkPresenter makes it later from the
            // stored title and picked users.
            rootNavigationController.addScreen(CreateChatLinkFragment.TAG, Bundle.EMPTY, true)
        } else {
            createGroupChat()
        }
    }

    private fun createGroupChat() {
        // A group chat gets a random UUID as its name, since no link is chosen for it, and no
        // description.
        chatBackendFacade.createChat(
            ChatType.GROUP,
            UUID.randomUUID().toString(),
            createChatViewModel.chatTitle,
            null,
            userIds = createChatViewModel.invitedUsers.map { it.id }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(::onChatCreated, ::handleError)
            .let(::addDisposable)
    }

    private fun onChatCreated(chat: Chat) {
        createChatViewModel.reset()
        // Only this screen and "CreateChatFragment" are removed, because the link screen is never
        // opened for a group chat.
        rootNavigationController.removeScreensByKey(arrayOf(CreateGroupChatFragment.TAG, "CreateChatFragment"))
        chatScreenNavigator.openChatScreen(chat = chat, chatName = chat.name)
    }
}

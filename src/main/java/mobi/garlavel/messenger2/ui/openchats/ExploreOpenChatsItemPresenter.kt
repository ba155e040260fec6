/*
 * Drives the explore-open-chats section. On attach it builds a view holder and an explore-mode
 * adapter, loads open chats off the main thread and routes clicks to navigation. Opening or
 * creating a chat needs a logged-in user. Otherwise the auth screen is launched, and the activity
 * result for the matching request code resumes the action.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.rx.RxActivityResultManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.SearchOpenChatsRepository
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.createchat.group.CreateGroupChatFragment
import mobi.garlavel.social.auth.AuthSessionManager

class ExploreOpenChatsItemPresenter @Inject constructor(private val openChatsSearchRepository: SearchOpenChatsRepository,
                                                        private val authSessionManager: AuthSessionManager,
                                                        private val rxActivityResultManager: RxActivityResultManager,
                                                        private val messengerNavigator: NewMessengerNavigator,
                                                        private val chatScreenNavigator: ChatScreenNavigator,
                                                        private val rootNavigationController: RootNavigationController,
                                                        private val appFeaturesHelper: GarlaVelAppFeaturesHelper) : BasePresenter() {

    /**
     * Both lateinit fields are set only in attach, and the consumers below read them, so no load
     * result may arrive before attach has run.
     */
    private lateinit var viewHolder: ExploreOpenChatsViewHolder
    private lateinit var adapter: OpenChatsAdapter

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = ExploreOpenChatsViewHolder(view)

        adapter = OpenChatsAdapter(
            view.context,
            maxMembersCount = appFeaturesHelper.newChats.maxMembers,
            exploreMode = true
        )

        // Loading is shown before the fetch subscribes, and doFinally hides it after success,
        // failure or disposal.
        viewHolder.showLoading(true)
        viewHolder.setAdapter(adapter)

        // The fetch runs on the io scheduler and results arrive on the main thread, so the
        // consumers may touch views. Only the response's items list reaches them.
        val fetchChatsTopDisposable = openChatsSearchRepository.getOpenChats()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewHolder.showLoading(false) }
            .map { it.items }
            .subscribe(
                onDataLoaded,
                onLoadingFailed
            )
        addDisposable(fetchChatsTopDisposable)

        // Login state is checked at click time. For a logged-out user, each click sets up its own
        // one-shot result listener. Because take(1) comes before filter, only the first result for
        // this code is seen, and a cancelled login ends the chain without opening the chat. Auth
        // is launched from doOnSubscribe, so the listener is already active when the result comes
        // back.
        val openChatClick = adapter.clicks.subscribe { chat ->
            if (authSessionManager.isUserLoggedIn)
                openChat(chat)
            else {
                // Ask the user to log in first and open the chat once auth succeeds
                val disposable = rxActivityResultManager.observeResult(REQUEST_CODE_OPEN_CHAT_AUTH)
                                                        .take(1)
                                                        .filter { it.resultCode == Activity.RESULT_OK }
                                                        .doOnSubscribe { messengerNavigator.openAuthActivityForResult(REQUEST_CODE_OPEN_CHAT_AUTH, "open_chat") }
                                                        .subscribe { openChat(chat) }
                addDisposable(disposable)
            }
        }
        addDisposable(openChatClick)

        val seeAllChatsClick = viewHolder.seeAllClicks().subscribe {
            rootNavigationController.navigateTo("OpenChatsFragment", Bundle.EMPTY)
        }
        addDisposable(seeAllChatsClick)

        // On the logged-out path this only launches auth. The long-lived subscription below
        // handles the result.
        val createOpenChatClick = viewHolder.createOpenChatClicks().subscribe {
            if (authSessionManager.isUserLoggedIn)
                goToCreateOpenChat()
            else {
                messengerNavigator.openAuthActivityForResult(REQUEST_CODE_CREATE_OPEN_CHAT_AUTH, "create_chat")
            }
        }

        addDisposable(createOpenChatClick)

        // This is subscribed once per attach rather than per click, and has no take(1), so every
        // OK result for this request code leads to the create screen.
        val createOpenChatAuthResultDisposable = rxActivityResultManager.observeResult(REQUEST_CODE_CREATE_OPEN_CHAT_AUTH)
            .filter { it.resultCode == Activity.RESULT_OK }
            .subscribe { goToCreateOpenChat() }

        addDisposable(createOpenChatAuthResultDisposable)
    }

    /**
     * Although declared after attach, it is initialized at construction, before attach can run. An
     * empty list shows the empty view and leaves the adapter's data untouched.
     */
    private val onDataLoaded = Consumer<List<Chat>> {
        if (it.isEmpty())
            viewHolder.showEmptyView()
        else {
            viewHolder.hideEmptyView()
            adapter.updateData(it)
        }
    }

    /**
     * A failed load is shown the same way as an empty result.
     */
    private val onLoadingFailed = Consumer<Throwable> {
        viewHolder.showEmptyView()
    }

    /**
     * Only the chat name is passed, with the open-chat flag set.
     */
    private fun openChat(chat: Chat) {
        chatScreenNavigator.openChatScreen(
            chatName = chat.name,
            isOpenChat = true
        )
    }

    private fun goToCreateOpenChat() {
        rootNavigationController.navigateTo("CreateGroupChatFragment", CreateGroupChatFragment.createArguments(true, true))
    }

    /**
     * Separate codes route each auth result to its own flow: 1742 to creating a chat, 1743 to
     * opening one.
     */
    companion object {
        const val REQUEST_CODE_CREATE_OPEN_CHAT_AUTH = 1742
        const val REQUEST_CODE_OPEN_CHAT_AUTH = 1743
    }
}

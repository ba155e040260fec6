/*
 * Drives the chat settings screen from the Chat in the arguments: attach builds a
 * ChatSettingsViewHolder, binds the chat into it and subscribes to each of its click streams. Mute
 * and freeze go through their controllers, and isMuted and isFrozen hold the last state the
 * backend accepted, which each toggle both sends as the current state and redraws. Leaving and
 * deleting both end in onChatGone, which clears the chat from the list cache, the local repository
 * and the update listeners, then closes this screen and the chat screen. Subscriptions are
 * registered with addDisposable.
 */
package mobi.garlavel.messenger2.ui.chatsettings

import android.os.Bundle
import android.view.View
import clipboard.ClipboardHelper
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.bundle.BundleBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.ChatUpdatesProvider
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.cache.entities.ChatEntity
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isCurrentUserAdmin
import mobi.garlavel.messenger2.models.isCurrentUserOperator
import mobi.garlavel.messenger2.models.isDirect
import mobi.garlavel.messenger2.models.isMuted
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.notifications.ChatNotificationsHandler
import mobi.garlavel.messenger2.ui.chatlist.ChatsRepository
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.messenger2.utils.chatLog

/**
 * The settings of a chat (PARAM_CHAT). What the screen offers depends on the chat's kind and the
 * user's role in it: the admin of an open chat manages members, operators and freezing; its
 * operators see the operators; members may mute the chat and leave it.
 */
class ChatSettingsPresenter @Inject constructor(
    private val navigator: NewMessengerNavigator,
    private val backendFacade: ChatBackendFacade,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val chatUpdatesProvider: ChatUpdatesProvider,
    private val notificationsHandler: ChatNotificationsHandler,
    private val rootNavigationController: RootNavigationController,
    private val muteController: ChatSettingsMuteController,
    private val freezeController: ChatSettingsFreezeController,
    private val blockController: ChatSettingsBlockController,
    private val listManager: ChatListManager,
    private val analyticsManager: ChatAnalyticsManager,
    private val chatsRepository: ChatsRepository,
    private val dialogsCreator: ChatDialogsCreator,
    private val featuresHelper: GarlaVelAppFeaturesHelper
) : BasePresenter() {

    /**
     * Both are set at the start of attach, so no binding, click handler or showError may run
     * before it.
     */
    private lateinit var viewHolder: ChatSettingsViewHolder
    private lateinit var chat: Chat
    /**
     * Seeded from the chat in attach and replaced only by a value the backend confirmed, so a
     * failed or cancelled toggle leaves it as it was.
     */
    private var isMuted = false
    private var isFrozen = false

    /**
     * viewHolder and chat are set before the block check because showError needs the view holder;
     * a blocked user gets the error and an exit, with nothing bound and no click streams
     * subscribed.
     */
    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = ChatSettingsViewHolder(view)
        chat = args.getParcelable(ChatUtils.PARAM_CHAT)!!
        if (blockController.isBlocked()) {
            viewHolder.showError()
            rootNavigationController.exit()
            return
        }
        // Attached only for users who are not blocked.
        connectionStatusPresenter.attach(view.findViewById(R.id.viewConnectionStatus)!!)
        isMuted = chat.isMuted()
        isFrozen = chat.isFrozen
        bindChat()
        bindClicks()
    }

    private fun bindChat() {
        viewHolder.bindChatTitle(chat.title)
        viewHolder.loadAvatar(chat)
        viewHolder.setChatLink(ChatUtils.providePermalink(chat.name))
        // The format string is built from the feature's member limit and receives
        // totalMembersCount as its argument.
        viewHolder.bindMembers(
            String.format(ChatUtils.provideMembersFormatString(featuresHelper.newChats.maxMembers), chat.totalMembersCount)
        )
        viewHolder.bindOperatorsCount(chat.operatorsCount)
        viewHolder.bindNotificationsSwitch(isMuted)
        viewHolder.bindFreezeSwitch(isFrozen)
        // The first matching branch wins, and the not-joined checks come first, so a user who has
        // not joined never gets the admin or operator layout. For example, a joined operator of an
        // open chat gets the operator layout, while a joined member of a group chat falls through
        // to the default one.
        val joined = chat.joinState == ChatEntity.JOINED
        when {
            !joined && chat.isOpen() -> viewHolder.setOpenChatNoJoinedUiVisibility()
            !joined -> viewHolder.setGroupChatNoJoinedUiVisibility()
            chat.isOpen() && chat.isCurrentUserAdmin() -> viewHolder.setOpenChatAdminUiVisibility()
            chat.isOpen() && chat.isCurrentUserOperator() -> viewHolder.setOpenChatOpUiVisibility()
            else -> viewHolder.setOpenChatDefaultUiVisibility()
        }
        // Copied to a local so that the isNullOrEmpty check smart-casts it to non-null for
        // bindDescription; the description shows only to joined users.
        val description = chat.description
        if (joined && !description.isNullOrEmpty()) {
            viewHolder.bindDescription(description)
        }
    }

    /**
     * Each view stream is subscribed once per attach.
     */
    private fun bindClicks() {
        addDisposable(viewHolder.backClicks().subscribe { rootNavigationController.exit() })
        addDisposable(viewHolder.chatLinkClicks().subscribe { copyChatLink() })
        addDisposable(viewHolder.notificationSwitchClicks().subscribe { toggleMute() })
        addDisposable(viewHolder.notificationFreezeClicks().subscribe { toggleFreeze() })
        addDisposable(viewHolder.chatCoverClicks().subscribe { openCover() })
        addDisposable(viewHolder.chatOperatorsClicks().subscribe { openChatScreen("ChatOperatorsFragment") })
        addDisposable(viewHolder.membersClicks().subscribe { openChatScreen("ChatMembersFragment") })
        // Does nothing when the chat has no user.
        addDisposable(viewHolder.viewProfileClicks().subscribe { chat.user?.let { navigator.openProfile(it.id) } })
        addDisposable(viewHolder.leaveChatClicks().subscribe { onLeaveChatClick() })
        // switchMap drops a dialog still pending when the menu is pressed again; only the delete
        // entry gets past the filter, and deleteChat runs only once the second dialog is
        // confirmed.
        addDisposable(viewHolder.menuButton()
            .switchMap { dialogsCreator.createAdminMenuDialog() }
            .filter { it == ADMIN_MENU_DELETE }
            .switchMap { dialogsCreator.createDeleteChatDialog() }
            .subscribe { deleteChat() })
    }

    private fun copyChatLink() {
        val context = viewHolder.view.context
        ClipboardHelper.copy(context, chat.title, ChatUtils.providePermalink(chat.name))
        NoteController.snacks().showNotification(viewHolder.view, R.string.messenger_chat_link_copied)
    }

    private fun toggleMute() {
        // The switch keeps the old state until the backend took the change.
        viewHolder.bindNotificationsSwitch(isMuted)
        // A cancelled period dialog emits nothing, so the switch simply stays at the state it was
        // rebound to above.
        muteController.toggleMute(chat, isMuted)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ muted ->
                isMuted = muted
                viewHolder.bindNotificationsSwitch(muted)
            }, ::showError)
            .let(::addDisposable)
    }

    /**
     * As with mute, the switch is redrawn in its current state and only moves once the controller
     * reports the accepted value.
     */
    private fun toggleFreeze() {
        viewHolder.bindFreezeSwitch(isFrozen)
        // The controller turns a backend failure into a SafeResponse carrying the exception; here
        // the two handlers take either the new frozen state or the error.
        freezeController.toggleFreeze(chat, isFrozen)
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({ frozen ->
                isFrozen = frozen
                viewHolder.bindFreezeSwitch(frozen)
            }, ::showError)
            .let(::addDisposable)
    }

    private fun openCover() {
        // A chat without a cover ignores the tap.
        val cover = chat.cover ?: return
        rootNavigationController.addScreen(
            "CoverViewerFragment",
            BundleBuilder()
                .set("PARAM_TITLE", chat.title)
                .set("PARAM_COVER_URL", cover)
                .set("PARAM_CHAT_TYPE", chat.type)
                .bundle,
            true
        )
    }

    /**
     * The next screen gets the whole chat under PARAM_CHAT, the same key this screen reads.
     */
    private fun openChatScreen(screenKey: String) {
        rootNavigationController.addScreen(screenKey, BundleBuilder().set(ChatUtils.PARAM_CHAT, chat).bundle, true)
    }

    /**
     * The admin of a chat with other members first picks who takes the chat over.
     */
    private fun onLeaveChatClick() {
        // Example: the admin of a group chat with 3 members is sent to pick a new admin, while an
        // admin who is the only member, or any user of a direct chat, goes straight to the leave
        // confirmation.
        if (chat.isCurrentUserAdmin() && !chat.isDirect && chat.totalMembersCount > 1) {
            openChatScreen("ChatAdminPickerFragment")
            return
        }
        // leaveChat is only called after the confirmation; the result comes back on the main
        // thread, and success is tracked before the screens close.
        dialogsCreator.createLeaveChatDialog()
            .switchMap { backendFacade.leaveChat(chat.name).subscribeOn(Schedulers.io()) }
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                analyticsManager.trackUserLeftChat(chat.name, chat.type)
                onChatGone()
            }, ::showError)
            .let(::addDisposable)
    }

    /**
     * Reached only through the confirmed delete entry of the admin menu.
     */
    private fun deleteChat() {
        backendFacade.deleteChat(chat.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({ onChatGone() }, ::showError)
            .let(::addDisposable)
    }

    /**
     * The user is no longer in the chat: it leaves the caches and its screens close.
     */
    private fun onChatGone() {
        // The in-memory list is updated at once; the repository delete runs on the io scheduler
        // with its errors swallowed by onErrorComplete, so a local failure never stops the screens
        // from closing.
        listManager.removeChatFromCache(chat.name)
        chatsRepository.deleteChat(chat.name)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
            .let(::addDisposable)
        chatUpdatesProvider.notifyChatDeleted(chat.name)
        // Both keys are removed so the user does not land back on the chat they have just left or
        // deleted.
        rootNavigationController.removeScreensByKey(arrayOf("ChatSettingsFragment", "ChatScreenFragment"))
    }

    /**
     * Every failure on this screen is logged and shown through the same generic error.
     */
    private fun showError(e: Throwable) {
        chatLog(e)
        viewHolder.showError()
    }

    /**
     * Tears down what attach set up: the connection status view and the view holder bindings.
     */
    override fun detach() {
        super.detach()
        connectionStatusPresenter.detach()
        viewHolder.unbind()
    }

    companion object {
        // The second entry of the admin menu (see ChatDialogsCreator.createAdminMenuDialog).
        private const val ADMIN_MENU_DELETE = 1
    }
}

/*
 * Drives the screen where a leaving chat admin chooses a successor. On attach it reads the chat
 * from the arguments, loads up to 500 members in one request and lists each member that is not an
 * admin. A tap opens a leave dialog, and each confirmation calls leaveChat with the tapped member;
 * on success this screen, chat settings and the chat screen are closed. Failures are logged and
 * shown as a snackbar. attach must run before detach, which undoes its connection and list state.
 */
package mobi.garlavel.messenger2.ui.chatsettings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.rx.exSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.socket.ChatConnectionManager
import mobi.garlavel.messenger2.ui.connection_status.ConnectionStatusPresenter
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.messenger2.utils.chatLog

/**
 * The admin of a chat (PARAM_CHAT) leaving it picks the member who becomes the new admin; once
 * the leave is confirmed, the chat's screens close.
 */
class ChatAdminPickerPresenter @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade,
    private val chatConnectionManager: ChatConnectionManager,
    private val connectionStatusPresenter: ConnectionStatusPresenter,
    private val chatDialogsCreator: ChatDialogsCreator,
    private val rootNavigationController: RootNavigationController
) : BasePresenter() {

    private lateinit var view: View
    private lateinit var adapter: ChatMembersAdapter
    /**
     * Set in attach; calling detach before attach throws because adapter is still uninitialized.
     */
    private lateinit var currentChat: Chat

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        this.view = view
        // Paired with removeConnectionConsumer in detach.
        chatConnectionManager.addConnectionConsumer()
        currentChat = args.getParcelable(ChatUtils.PARAM_CHAT)!!
        view.findViewById<TextView>(R.id.tvToolbarTitle)!!.setText(R.string.messenger_choose_new_admin)

        // No header row and no long clicks: a plain tap is the only way to pick a member.
        adapter = ChatMembersAdapter(ChatMembersAdapter.HeaderOptions(false, R.string.messenger_choose_new_admin), false)
        view.findViewById<RecyclerView>(R.id.rvChatMembers)!!.adapter = adapter

        // switchMap drops a pending dialog when another member is tapped, so only the latest tap
        // can lead to leaveChat; map pairs each dialog emission with that member.
        val picks = adapter.clicks
            .switchMap { user -> chatDialogsCreator.createLeaveChatDialog().map { user } }
        addDisposable(picks.exSubscribe(::leaveChat))

        connectionStatusPresenter.attach(view.findViewById(R.id.viewConnectionStatus)!!)
        // This is a single request with no cursor, so members beyond the first 500 are not shown.
        // Admins are filtered out, so only non-admins can be chosen.
        chatBackendFacade.loadChatMembers(currentChat.name, null, LOAD_LIMIT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({ response -> adapter.updateData(response.members.filter { !it.isAdmin() }) }, ::showError)
            .let(::addDisposable)
    }

    private fun leaveChat(newAdmin: ChatUser) {
        chatBackendFacade.leaveChat(currentChat.name, newAdmin.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe({
                // Removes the screens stored under these keys, which must match the keys they were
                // added with.
                rootNavigationController.removeScreensByKey(arrayOf(
                    "ChatAdminPickerFragment",
                    "ChatSettingsFragment",
                    "ChatScreenFragment"
                ))
            }, ::showError)
            .let(::addDisposable)
    }

    private fun showError(e: Throwable) {
        chatLog(e)
        // A ChatConnectionException gets the network message; every other error gets the general
        // one.
        val messageRes = when (e) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(view, view.resources.getString(messageRes))
    }

    override fun detach() {
        super.detach()
        adapter.clear()
        connectionStatusPresenter.detach()
        chatConnectionManager.removeConnectionConsumer()
    }

    companion object {
        private const val LOAD_LIMIT = 500
    }
}

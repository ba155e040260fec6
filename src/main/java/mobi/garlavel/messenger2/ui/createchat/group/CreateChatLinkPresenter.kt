/*
 * attach sets up two streams. Edits of the link field are trimmed, debounced and checked with the
 * backend; each answer stores the link in createChatViewModel.chatName and sets the action button
 * and the error label. Clicks on the action button create the open chat from the view model. On
 * success the view model is cleared, the creation screens are removed and the new chat is opened.
 * Errors from either path are logged and shown as a snack.
 */
package mobi.garlavel.messenger2.ui.createchat.group

import android.os.Bundle
import android.view.View
import android.widget.EditText
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.BasePresenter
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.backend.safeResponseSubscribe
import mobi.garlavel.messenger2.di.CreateChatViewModel
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.socket.ChatConnectionException
import mobi.garlavel.messenger2.utils.chatLog

/**
 * The last step of a new open chat: its link (the chat name), checked with the backend as it is
 * typed; the action button makes the chat with the title and users kept in [CreateChatViewModel].
 */
class CreateChatLinkPresenter @Inject constructor(
    private val createChatViewModel: CreateChatViewModel,
    private val chatBackendFacade: ChatBackendFacade,
    private val rootNavigationController: RootNavigationController,
    private val chatScreenNavigator: ChatScreenNavigator
) : BasePresenter() {

    /**
     * Kept for showError, which needs a view to anchor its snack.
     */
    private lateinit var view: View

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        this.view = view
        val linkField = view.findViewById<EditText>(R.id.etChatLink)!!
        val actionButton = view.findViewById<View>(R.id.toolbarActionButton)!!

        // Every edit disables the button at once, before the debounce, so an unchecked link cannot
        // be submitted; after CHECK_DELAY_MS without typing, empty links are dropped and the
        // button stays disabled; switchMap drops the check of an older link when a newer one
        // arrives; a failed check shows its error and emits nothing, so the stream stays alive for
        // later edits.
        linkField.afterTextChangeEvents()
            .skipInitialValue()
            .map { it.editable?.toString().orEmpty().trim() }
            .doOnNext { actionButton.isEnabled = false }
            .debounce(CHECK_DELAY_MS, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .switchMap { link ->
                chatBackendFacade.checkIfChatNameValid(link).subscribeOn(Schedulers.io()).map { link to it }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(::showError)
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (link, available) ->
                createChatViewModel.chatName = link
                // chatName is stored even for a taken name; only the button state keeps such a
                // name from being used.
                actionButton.isEnabled = available
                // The error label is visible only for an unavailable link.
                ViewUtils.setViewVisibility(view.findViewById(R.id.tvChatLinkError), !available)
            }, ::showError)
            .let(::addDisposable)

        // Creation uses the chatName stored by the latest completed check.
        actionButton.clicks()
            .subscribe { createOpenChat() }
            .let(::addDisposable)
    }

    private fun createOpenChat() {
        // The open chat takes the checked link as its name, plus the title, the description and
        // the ids of the picked users from the view model.
        chatBackendFacade.createChat(
            ChatType.OPEN,
            createChatViewModel.chatName,
            createChatViewModel.chatTitle,
            createChatViewModel.chatDescription,
            userIds = createChatViewModel.invitedUsers.map { it.id }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .safeResponseSubscribe(::onChatCreated, ::showError)
            .let(::addDisposable)
    }

    private fun onChatCreated(chat: Chat) {
        // Reset before navigating so that the next creation flow starts empty.
        createChatViewModel.reset()
        // Removes the link step, the group step and the "CreateChatFragment" screen by key, so
        // back from the new chat does not return into the creation flow.
        rootNavigationController.removeScreensByKey(arrayOf(CreateChatLinkFragment.TAG, CreateGroupChatFragment.TAG, "CreateChatFragment"))
        chatScreenNavigator.openChatScreen(chat = chat, chatName = chat.name, isOpenChat = true)
    }

    private fun showError(e: Throwable) {
        chatLog(e)
        // Connection failures get the network message; any other error gets the general one.
        val messageRes = when (e) {
            is ChatConnectionException -> R.string.messenger_error_network_is_not_active
            else -> R.string.error_webapps_general
        }
        NoteController.snacks().showNotification(view, messageRes)
    }

    companion object {
        /**
         * The quiet period after the last edit before a link is checked, in milliseconds.
         */
        private const val CHECK_DELAY_MS = 300L
    }
}

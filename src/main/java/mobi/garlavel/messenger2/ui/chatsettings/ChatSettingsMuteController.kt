package mobi.garlavel.messenger2.ui.chatsettings

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.messenger2.analytics.ChatAnalyticsManager
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.createchat.ChatDialogsCreator

/**
 * Turns a chat's notifications off (for the period the user picks) or on again.
 */
class ChatSettingsMuteController @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade,
    private val chatDialogsCreator: ChatDialogsCreator,
    private val chatAnalyticsManager: ChatAnalyticsManager
) {

    /**
     * Emits the new muted state of [chat] once the backend took it: a muted chat ([isMuted], its
     * current state) is unmuted, an unmuted one is muted for the period picked in the dialog
     * (nothing is emitted when the dialog is cancelled).
     */
    fun toggleMute(chat: Chat, isMuted: Boolean): Observable<Boolean> =
        if (isMuted) {
            chatBackendFacade.unmuteChat(chat.name)
                .subscribeOn(Schedulers.io())
                .map { false }
        } else {
            chatDialogsCreator.createMuteChatDialog()
                .switchMap { period ->
                    val muteUntil = if (period == Long.MAX_VALUE) Long.MAX_VALUE else System.currentTimeMillis() + period
                    chatBackendFacade.muteChat(chat.name, muteUntil)
                        .subscribeOn(Schedulers.io())
                        .doOnNext { chatAnalyticsManager.trackChatWasMuted(chat.name, chat.type, period) }
                        .map { true }
                }
        }
}

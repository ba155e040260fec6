package mobi.garlavel.messenger2.ui.chatsettings

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.messenger2.models.Chat

/**
 * Freezes a chat (only its admins and operators may write then) or lets everyone write again.
 */
class ChatSettingsFreezeController @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade
) {

    /**
     * Emits the new frozen state of the chat when the backend took it, or the failure.
     */
    fun toggleFreeze(chat: Chat, isFrozen: Boolean): Observable<SafeResponse<Boolean>> {
        val request = if (isFrozen) chatBackendFacade.unfreezeChat(chat.name) else chatBackendFacade.freezeChat(chat.name)
        return request
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful()) SafeResponse(!isFrozen) else SafeResponse<Boolean>(response.exception)
            }
    }
}

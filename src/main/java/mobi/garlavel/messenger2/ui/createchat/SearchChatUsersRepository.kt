package mobi.garlavel.messenger2.ui.createchat

import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.messenger2.backend.ChatBackendFacade
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.utils.ChatUtils

/**
 * Users to pick for a chat: the contacts while no query is typed, the search results otherwise.
 * With a chat name the backend leaves out that chat's members.
 */
class SearchChatUsersRepository @Inject constructor(
    private val chatBackendFacade: ChatBackendFacade
) {

    fun getUsers(chatName: String? = null, query: String? = null): Observable<List<ChatUser>> =
        if (query == null || query.length <= ChatUtils.DEFAULT_SEARCH_QUERY_LENGTH) {
            chatBackendFacade.getContacts(chatName, USERS_LIMIT).map { it.users }
        } else {
            chatBackendFacade.searchContacts(chatName, USERS_LIMIT, query).map { it.users }
        }

    /**
     * Members of [chatId] matching [query] (all members for a null query); a failed request ends
     * the stream with its error.
     */
    fun searchMembers(chatId: String, query: String?, limit: Int): Observable<List<ChatUser>> =
        chatBackendFacade.searchChatMembers(chatId, null, limit, query)
            .map { response ->
                if (response.isSuccessful()) {
                    response.data?.members.orEmpty()
                } else {
                    throw response.exception ?: IllegalStateException("Chat members search failed")
                }
            }

    companion object {
        private const val USERS_LIMIT = 100
    }
}

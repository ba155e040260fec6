/*
 * Builds the grouped suggestion list for sharing into a chat. provideChats loads the chat list,
 * and for each result it picks up to three matching direct, group and, when enabled, open chats.
 * It then asks the user repository for matching users, drops users already shown among the direct
 * chats, and assembles titled sections in a fixed order. Matching is a case-insensitive substring
 * test on the chat title.
 */
package mobi.garlavel.messenger2.ui.sharing

import android.content.Context
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger2.ChatListManager
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.ChatListResponse
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isDirect
import mobi.garlavel.messenger2.models.isGroup
import mobi.garlavel.messenger2.models.isOpen
import mobi.garlavel.messenger2.ui.createchat.SearchChatUsersRepository

class ChatsSharingListCreator @Inject constructor(
    private val searchChatUsersRepository: SearchChatUsersRepository,
    private val context: Context,
    private val chatListManager: ChatListManager
) {

    companion object

    private val disposables = CompositeDisposable()

    /**
     * When a new chat list arrives, switchMap drops the pending user search from the older list,
     * so only the latest list produces output.
     */
    fun provideChats(query: String, openChatsEnabled: Boolean): Observable<List<ChatSelectionItem>> {
        return chatListManager.getChatListFromCacheOrReload()
            .subscribeOn(Schedulers.io())
            .switchMap { chatListResponse ->
                buildSuggestions(query, openChatsEnabled, chatListResponse)
            }
    }

    private fun buildSuggestions(
        query: String,
        openChatsEnabled: Boolean,
        chatListResponse: ChatListResponse
    ): Observable<List<ChatSelectionItem>> {
        // The three chat lists are computed synchronously from the same response before the user
        // search starts; an empty query matches every title, giving the first three of each kind.
        val recentChats = getRecentChats(chatListResponse.chatList, query)
        val groupChats = getGroupChats(chatListResponse.chatList, query)
        val openChats = if (openChatsEnabled) {
            getOpenChats(chatListResponse.chatList, query)
        } else {
            emptyList()
        }

        // A failed user search becomes an empty list, so chat suggestions are still emitted; the
        // asSuggestedChat cast in the filter works because getRecentChats only yields
        // SuggestedChat items.
        return searchChatUsersRepository
            .getUsers(query = query)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext(Observable.just(emptyList()))
            .map { chatUsers ->
                // Skip users who already appear among the recent direct chats
                val nonExistingUsers = chatUsers.filter { chatUser ->
                    recentChats.find { chatItem ->
                        chatItem.asSuggestedChat().chat.user?.id == chatUser.id
                    } == null
                }

                val suggestedUsers = nonExistingUsers.map { chatUser -> toSuggestedUser(chatUser) }

                groupSuggestions(recentChats, groupChats, openChats, suggestedUsers)
            }
    }

    fun detach() {
        disposables.clear()
    }

    /**
     * take(3) runs after the filter, so these are the first three matches in the order of
     * chatList.
     */
    private fun getRecentChats(list: List<Chat>, query: String) = list
        .filter { chat -> chat.isDirect && chat.title.contains(query, true) }
        .take(3)
        .map { chat -> toSuggestedChat(chat) }

    private fun getGroupChats(list: List<Chat>, query: String) = list
        .filter { chat -> chat.isGroup && chat.title.contains(query, true) }
        .take(3)
        .map { chat -> toSuggestedChat(chat) }

    private fun getOpenChats(list: List<Chat>, query: String) = list
        .filter { chat -> chat.isOpen() && chat.title.contains(query, true) }
        .take(3)
        .map { chat -> toSuggestedChat(chat) }

    private fun toSuggestedChat(chat: Chat) = ChatSelectionItem.SuggestedChat(chat)

    private fun toSuggestedUser(chatUser: ChatUser) = ChatSelectionItem.SuggestedUser(chatUser)

    /**
     * Adds a heading before each non-empty group, in the order recent, group, open, others; empty
     * groups get no heading. E.g. 2 recent, 0 group, 1 open and 3 users give 9 items: heading, 2
     * chats, heading, 1 chat, heading, 3 users.
     */
    private fun groupSuggestions(
        recentChats: List<ChatSelectionItem>,
        groupChats: List<ChatSelectionItem>,
        openChats: List<ChatSelectionItem>,
        users: List<ChatSelectionItem>
    ): List<ChatSelectionItem> = mutableListOf<ChatSelectionItem>().apply {
        if (recentChats.isNotEmpty()) {
            add(ChatSelectionItem.Section(context.getString(R.string.messenger_chat_sharing_popup_recent_chats)))
            addAll(recentChats)
        }
        if (groupChats.isNotEmpty()) {
            add(ChatSelectionItem.Section(context.getString(R.string.messenger_chat_sharing_popup_group_chats)))
            addAll(groupChats)
        }
        if (openChats.isNotEmpty()) {
            add(ChatSelectionItem.Section(context.getString(R.string.messenger_chat_sharing_popup_open_chats)))
            addAll(openChats)
        }
        if (users.isNotEmpty()) {
            add(ChatSelectionItem.Section(context.getString(R.string.messenger_chat_sharing_popup_others)))
            addAll(users)
        }
    }
}

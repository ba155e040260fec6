/*
 * Navigation callbacks for chats that take a Chat, a Uri, text or flags such as replace, and
 * return nothing. toCreateGroupChat defaults isFromExplore to false and chat to null, so callers
 * may pass only isOpenChat and replace.
 */
package app.navigation2

import android.net.Uri
import mobi.garlavel.messenger2.models.Chat

interface ChatFlowListener {
    fun openChatInfo(chat: Chat)

    fun openChatMembers(chat: Chat)

    fun openChatSettings(isOpenChat: Boolean, chat: Chat?, isAddingOperators: Boolean)

    fun toCreateGroupChat(isOpenChat: Boolean, replace: Boolean, isFromExplore: Boolean = false, chat: Chat? = null)

    fun openUriPreview(uri: Uri)

    fun openChatCreationForm(coverUrl: String?, chatTitle: String, chatType: Int)

    fun openChatsList(replace: Boolean)

    fun openLocalImage(uri: Uri)

    fun openChatNotifications(chat: Chat)

    fun openChatRename(chat: Chat?, chatName: String?, chatTitle: String?, replace: Boolean)

    fun openExploreChats()

    fun openChatsTab(isOpenChat: Boolean)

    fun openChatDetails(chat: Chat)

    fun openUriAttachment(uri: Uri)

    fun openMediaFile(uri: Uri, isLocal: Boolean)

    fun openChatList()
}

/*
 * Implements ChatFlowListener with every method left empty, so any chat navigation request made
 * through it is dropped without its arguments being read. It holds no state and needs no setup, so
 * it can stand wherever a chat listener is required but no chat screen should open.
 */
package app.navigation2

import android.net.Uri
import mobi.garlavel.messenger2.models.Chat

class NoOpChatNavigator : ChatFlowListener {
    override fun toCreateGroupChat(
        isOpenChat: Boolean,
        replace: Boolean,
        isFromExplore: Boolean,
        chat: Chat?
    ) {

    }

    override fun openChatRename(
        chat: Chat?,
        chatName: String?,
        chatTitle: String?,
        replace: Boolean
    ) {

    }

    override fun openChatSettings(
        isOpenChat: Boolean,
        chat: Chat?,
        isAddingOperators: Boolean
    ) {

    }

    override fun openChatsTab(isOpenChat: Boolean) {

    }

    /**
     * Requests carrying a Uri, such as local images, attachments, previews and media files, are
     * ignored like the rest; the Uri is never touched.
     */
    override fun openLocalImage(uri: Uri) {

    }

    override fun openChatsList(replace: Boolean) {

    }

    override fun openExploreChats() {

    }

    override fun openChatNotifications(chat: Chat) {

    }

    override fun openUriAttachment(uri: Uri) {

    }

    override fun openUriPreview(uri: Uri) {

    }

    override fun openChatMembers(chat: Chat) {

    }

    override fun openChatInfo(chat: Chat) {

    }

    override fun openChatDetails(chat: Chat) {

    }

    override fun openMediaFile(uri: Uri, isLocal: Boolean) {

    }

    override fun openChatCreationForm(coverUrl: String?, chatTitle: String, chatType: Int) {

    }

    override fun openChatList() {

    }
}

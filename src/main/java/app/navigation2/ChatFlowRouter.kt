/*
 * Implements ChatFlowListener by building a screen with one FragmentScreens factory per method and
 * handing it to AppRouter, with no branching and no state beyond the router. Nullable arguments
 * such as chat, coverUrl, chatName and chatTitle reach the factories unchanged, so those factory
 * parameters have to accept null.
 */
package app.navigation2

import android.net.Uri
import app.navigation.AppRouter
import app.navigation.FragmentScreens
import mobi.garlavel.messenger2.models.Chat

/**
 * Every method uses navigateTo and none calls newRootScreen. A replace flag is only forwarded as a
 * screen argument.
 */
class ChatFlowRouter(private val router: AppRouter) : ChatFlowListener {
    override fun openChatInfo(chat: Chat) {
        router.navigateTo(FragmentScreens.chatSettingsScreen(chat))
    }

    override fun openChatMembers(chat: Chat) {
        router.navigateTo(FragmentScreens.chatAdminPickerScreen(chat))
    }

    /**
     * The factory takes chat first, then isOpenChat and isAddingOperators, which differs from the
     * listener's parameter order. Keep the two in step when changing either signature, because the
     * two Boolean arguments could be swapped silently.
     */
    override fun openChatSettings(isOpenChat: Boolean, chat: Chat?, isAddingOperators: Boolean) {
        router.navigateTo(FragmentScreens.chatUserManagementScreen(chat, isOpenChat, isAddingOperators))
    }

    /**
     * When a caller omits isFromExplore and chat, they arrive as false and null, because an
     * override uses the defaults declared in ChatFlowListener.
     */
    override fun toCreateGroupChat(isOpenChat: Boolean, replace: Boolean, isFromExplore: Boolean, chat: Chat?) {
        router.navigateTo(FragmentScreens.createGroupChatScreen(isOpenChat, replace, isFromExplore, chat))
    }

    override fun openUriPreview(uri: Uri) {
        router.navigateTo(FragmentScreens.chatPreviewImageScreen(uri))
    }

    /**
     * coverUrl, chatTitle and chatType go to the factory in listener order, and coverUrl may be
     * null.
     */
    override fun openChatCreationForm(coverUrl: String?, chatTitle: String, chatType: Int) {
        router.navigateTo(FragmentScreens.coverViewerScreen(coverUrl, chatTitle, chatType))
    }

    override fun openChatsList(replace: Boolean) {
        router.navigateTo(FragmentScreens.openChatsScreen(replace))
    }

    override fun openLocalImage(uri: Uri) {
        router.navigateTo(FragmentScreens.chatViewImageScreen(uri))
    }

    override fun openChatNotifications(chat: Chat) {
        router.navigateTo(FragmentScreens.chatOperatorsScreen(chat))
    }

    override fun openChatRename(chat: Chat?, chatName: String?, chatTitle: String?, replace: Boolean) {
        router.navigateTo(FragmentScreens.chatScreen(chat, chatName, chatTitle, replace))
    }

    override fun openExploreChats() {
        router.navigateTo(FragmentScreens.chatInvitesScreen())
    }

    override fun openChatsTab(isOpenChat: Boolean) {
        router.navigateTo(FragmentScreens.createChatLinkScreen(isOpenChat))
    }

    override fun openChatDetails(chat: Chat) {
        router.navigateTo(FragmentScreens.chatMembersScreen(chat))
    }

    override fun openUriAttachment(uri: Uri) {
        router.navigateTo(FragmentScreens.chatPreviewVideoScreen(uri))
    }

    /**
     * isLocal is forwarded to the pushed screen, while openUriAttachment has no such flag and
     * pushes a different video screen.
     */
    override fun openMediaFile(uri: Uri, isLocal: Boolean) {
        router.navigateTo(FragmentScreens.chatViewVideoScreen(uri, isLocal))
    }

    override fun openChatList() {
        router.navigateTo(FragmentScreens.createChatScreen())
    }
}

package mobi.garlavel.messenger2.di

import androidx.lifecycle.ViewModel
import mobi.garlavel.messenger2.ui.sharing.ChatSelectionItem

/**
 * Holds the chats and users picked on the "share to chat" screen, the latest first.
 */
class ShareToChatViewModel : ViewModel() {
    val chatsToShare = arrayListOf<ChatSelectionItem>()
}

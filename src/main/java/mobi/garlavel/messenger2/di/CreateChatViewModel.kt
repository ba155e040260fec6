/*
 * Keeps the create-chat form state in a view model: invited users, title, description, name, a
 * cleared-cover flag and two avatar Uris, and reset returns every one of them to its initial
 * value.
 */
package mobi.garlavel.messenger2.di

import android.net.Uri
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import mobi.garlavel.messenger2.models.ChatUser

/**
 * Stores "create new chat" screen state.
 */
class CreateChatViewModel @Inject constructor() : ViewModel() {
    val invitedUsers = ArrayList<ChatUser>()
    var localChatAvatar: Uri? = null    //image stored locally
    var wasCoverCleared: Boolean = false
    var backendChatAvatar: Uri? = null  //image uploaded to the backend
    var chatTitle: String = ""
    var chatDescription: String = ""
    var chatName: String = ""

    /**
     * True only when a local image is set; wasCoverCleared and backendChatAvatar play no part in
     * it.
     */
    fun wasCoverUpdated() = localChatAvatar != null

    fun isAllCoversEmpty() = backendChatAvatar == null && localChatAvatar == null

    fun reset() {
        chatTitle = ""
        chatDescription = ""
        chatName = ""
        wasCoverCleared = false
        localChatAvatar = null
        backendChatAvatar = null
        invitedUsers.clear()
    }
}

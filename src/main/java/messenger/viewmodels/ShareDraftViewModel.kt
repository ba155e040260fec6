/*
 * Holds a share or forward draft in a ViewModel so it survives screen recreation: its texts, image
 * URIs, chosen recipients and forwarding flag.
 */
package messenger.viewmodels

import android.net.Uri

import androidx.lifecycle.ViewModel

import mobi.garlavel.messenger2.models.ChatUser

class ShareDraftViewModel : ViewModel() {
    var previewUri: Uri? = null
    var text = ""
    var caption = ""
    var title = ""
    val selectedUsers = arrayListOf<ChatUser>()
    var imageUri: Uri? = null
    var isForwarding = false

    /**
     * The draft counts as empty when neither URI is set, whatever the text, caption, title or
     * selected users.
     */
    fun isEmpty(): Boolean {
        return previewUri == null && imageUri == null
    }

    /**
     * Puts every field back to its initial value. selectedUsers is cleared in place, not replaced.
     */
    fun reset() {
        title = ""
        text = ""
        caption = ""
        isForwarding = false
        imageUri = null
        previewUri = null
        selectedUsers.clear()
    }

    fun hasImage(): Boolean {
        return imageUri != null
    }

}

package mobi.garlavel.messenger2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A message of a chat. [timestamp] is in epoch millis; [inviter] is set on join messages of invited
 * users, [serviceMessageChanges] on chat-changed messages.
 */
@Parcelize
data class ChatMessage(
    val id: String,
    val author: ChatUser?,
    val timestamp: Long,
    @MessageStatus
    val status: Int,
    var text: String?,
    val payload: ChatMessagePayload?,
    @MessageType
    val type: Int,
    val inviter: ChatUser?,
    @SerializedName("media_files")
    val mediaFiles: List<ChatMediaFile>?,
    @SerializedName("changes")
    val serviceMessageChanges: List<ServiceMessageChange>?
) : Parcelable

fun isTextMessage(message: ChatMessage): Boolean = message.type == 1

fun isFileMessage(message: ChatMessage): Boolean = message.type == 2

/**
 * Join, leave, chat-changed and kick messages (types 3 to 6).
 */
fun isServiceMessage(message: ChatMessage): Boolean = message.type in 3..6

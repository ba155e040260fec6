package mobi.garlavel.messenger2.models

import com.google.gson.annotations.SerializedName

/**
 * The id of the message a file upload goes to (answer of co.milavia.chat.message.create_empty).
 */
data class CreateEmptyFileMessageResponse(
    @SerializedName("message_id")
    val messageId: String
)

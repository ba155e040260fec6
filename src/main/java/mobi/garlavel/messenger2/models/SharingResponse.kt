package mobi.garlavel.messenger2.models

import com.google.gson.annotations.SerializedName

/**
 * The chats (by name) and users (by id) a shared message could not be sent to, each with its error.
 */
data class SharingResponse(
    @SerializedName("error_chats")
    val errorChats: Map<String, Any?> = emptyMap(),
    @SerializedName("error_users")
    val errorUsers: Map<String, Any?> = emptyMap()
)

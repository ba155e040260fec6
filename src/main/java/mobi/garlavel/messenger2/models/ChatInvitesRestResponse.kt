package mobi.garlavel.messenger2.models

/**
 * The chats the signed-in user is invited to, as the REST API lists them.
 */
data class ChatInvitesRestResponse(
    val chats: ArrayList<Chat> = arrayListOf()
)

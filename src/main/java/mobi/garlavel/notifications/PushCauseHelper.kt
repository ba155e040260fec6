/*
 * Reads the push cause out of the JSON in a payload's "context" entry, and decides from the
 * thumbnail, cause and type id whether a notification is expandable.
 */
package mobi.garlavel.notifications

import org.json.JSONObject

object PushCauseHelper {

    @JvmStatic
    fun getPushCause(pushNotificationData: Map<String, String?>): String? {
        val context: String? = pushNotificationData["context"]
        context ?: return null

        // optString gives an empty string for a missing key, and takeIf turns that into null. A
        // context that is not valid JSON makes the JSONObject constructor throw JSONException.
        return JSONObject(context).optString("cause").takeIf {
            it.isNotEmpty()
        }
    }

    private fun isMessenger(pushCause: String?): Boolean = "messenger" == pushCause

    private fun isSmileComment(pushCause: String?): Boolean = "smile_comment" == pushCause

    private fun isSubscribeUser(pushCause: String?): Boolean = "subscribe_user" == pushCause

    fun isExpandable(params: NotificationParams): Boolean = when {
        // Order matters: a missing thumbnail means expandable whatever the cause. Only with a
        // thumbnail do the cause rules apply, and under them messenger chat messages, smile
        // comments and user subscriptions are not expandable.
        params.thumbUrl.isNullOrEmpty() -> true
        isMessenger(params.pushCause) -> params.pushTypeId != PushTypeIds.PUSH_TYPE_NEW_CHAT_NEW_MESSAGE
        isSmileComment(params.pushCause) -> false
        isSubscribeUser(params.pushCause) -> false
        else -> true
    }
}

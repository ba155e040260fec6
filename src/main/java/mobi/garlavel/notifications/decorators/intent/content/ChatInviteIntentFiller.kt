/*
 * Fills the tap intent for chat invite notifications with the invited chat's name and title,
 * parsed from the params' JSON context with Gson.
 */
package mobi.garlavel.notifications.decorators.intent.content

import android.content.Intent
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.messenger2.notifications.JsonChatInviteContext
import mobi.garlavel.notifications.NotificationParams

class ChatInviteIntentFiller @Inject constructor(private val gson: Gson) : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        with(notificationIntent) {
            // A unique action per call keeps Intent.filterEquals from matching an earlier invite's
            // intent, so the shared request code 0 does not overwrite its extras.
            action = System.currentTimeMillis().toString()
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("intent.nonmenu.fragment", true)

            // Throws if the context data parses to null, so invite params must carry a readable
            // context.
            with(JsonChatInviteContext.fromContextData(gson, params.dataContext)!!) {
                putExtra("PARAM_CHAT_NAME", chat.name)
                putExtra("PARAM_CHAT_TITLE", chat.title)
            }
        }
    }
}

/*
 * Fills the tap intent for location request notifications so the app opens on the map screen, and
 * says whether requests should be shown on start.
 */
package mobi.garlavel.notifications.decorators.intent.content

import android.content.Intent
import com.google.gson.Gson
import javax.inject.Inject
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.handlers.map.JsonLocationContext

class LocationRequestsIntentFiller @Inject constructor(private val gson: Gson) : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        with(notificationIntent) {
            // A timestamp action makes each intent distinct, so the shared request code 0 does not
            // merge it with earlier ones.
            action = System.currentTimeMillis().toString()
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("intent.start_fragment", MainMenuItem.MAP)
            with(JsonLocationContext.fromContextData(gson, params.dataContext)) {
                // This is true only when the parsed context exists and its type is
                // "location.request". A null parse result gives false.
                putExtra("PARAM_SHOW_REQUESTS_ON_START", this?.type == "location.request")
            }
        }
    }
}

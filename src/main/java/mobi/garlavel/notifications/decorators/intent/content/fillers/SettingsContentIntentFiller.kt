/*
 * Fills the content intent for a settings push. It marks the intent for reset and replaces its
 * flags with clear-top. When the data context JSON carries a non-empty location, it turns the
 * intent into ACTION_VIEW on that URI. Unlike the general filler, it tags the URI as opened from a
 * push and reports a parse failure instead of ignoring it.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentFiller
import org.json.JSONObject
import javax.inject.Inject

class SettingsContentIntentFiller @Inject constructor() : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        with(notificationIntent) {
            putExtra("intent.reset", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // If the push context holds a location link, open it as a view intent
        if (!TextUtils.isEmpty(params.dataContext)) {
            try {
                val dataObject = JSONObject(params.dataContext!!)
                if (dataObject.has("location")) {
                    val location = dataObject.getString("location")
                    if (!TextUtils.isEmpty(location)) {
                        notificationIntent.action = Intent.ACTION_VIEW
                        // The link gains a query parameter named by OPENED_FROM_QUERY with the
                        // value "push", appended after any query it already has.
                        notificationIntent.data = Uri.parse(location).buildUpon()
                            .appendQueryParameter(OPENED_FROM_QUERY, "push").build()
                    }
                }
            } catch (e: Exception) {
                SoftAssert.fail("Malformed json in push context location")
            }
        }
    }

    companion object {
        const val OPENED_FROM_QUERY = "mobi.garlavel.notifications.decorators.intent.content.fillers.OPENED_FROM_QUERY"
    }
}

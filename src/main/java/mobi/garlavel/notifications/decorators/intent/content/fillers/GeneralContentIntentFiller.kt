/*
 * Fills the default content intent, which other fillers also call as their base or fallback. It
 * marks the intent for reset and tags featured-channel pushes. When the push has a content id, it
 * starts the root main menu item with that id. Finally it switches the intent to a view of any
 * location link found in the data context JSON.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentFiller
import org.json.JSONObject
import javax.inject.Inject

class GeneralContentIntentFiller @Inject constructor(
    private val rootMenuItemProvider: RootMenuItemProvider
) : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        with(notificationIntent) {
            putExtra("intent.reset", true)
            if (params.channel == Channel.FEATURED) {
                putExtra("intent.track.featured", true)
            }

            // This assignment overwrites any flags set before it, so callers that need other flags
            // must set them after this call.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            params.contentId?.let { contentId ->
                val rootMainMenuItem = rootMenuItemProvider.provideRootMainMenuItem()
                putExtra("intent.start_fragment", rootMainMenuItem)
                putExtra(INITIAL_CONTENT_ID_ARG, contentId)
            }
        }

        // If the push context holds a location link, open it as a view intent
        if (!TextUtils.isEmpty(params.dataContext)) {
            try {
                // For example, a context with a non-empty "location" string makes the intent
                // ACTION_VIEW on that URI. A missing key, an empty value or unparsable JSON leaves
                // the action and data unchanged.
                val dataObject = JSONObject(params.dataContext!!)
                if (dataObject.has("location")) {
                    val location = dataObject.getString("location")
                    if (!TextUtils.isEmpty(location)) {
                        notificationIntent.action = Intent.ACTION_VIEW
                        notificationIntent.data = Uri.parse(location)
                    }
                }
            } catch (e: Exception) {
                // malformed context is ignored
            }
        }
    }

    companion object {
        const val INITIAL_CONTENT_ID_ARG =
            "mobi.garlavel.notifications.decorators.intent.content.fillers.INITIAL_CONTENT_ID"
    }
}

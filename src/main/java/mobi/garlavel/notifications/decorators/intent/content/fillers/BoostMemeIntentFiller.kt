/*
 * Routes a boost-meme push to the single-item gallery when its data context names a content id,
 * and otherwise hands the whole intent to the general filler. parseContentId reads the context
 * JSON with Gson into BoostMemeContext, and fillIntent picks the path from its result.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mobi.garlavel.gallery.Gallery
import mobi.garlavel.gallery.MonoGalleryIntentInfo
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.data.JsonMapper
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentFiller
import javax.inject.Inject

class BoostMemeIntentFiller @Inject constructor(
    private val gson: Gson,
    private val generalContentIntentFiller: GeneralContentIntentFiller
) : ContentIntentFiller {

    @DontObfuscate
    private data class BoostMemeContext(
        @SerializedName("contentId") val contentId: String
    )

    private fun parseContentId(contextJson: String?): String? {
        val context = contextJson?.let {
            @Suppress("SwallowedException")
            JsonMapper.from {
                gson.fromJson(contextJson, BoostMemeContext::class.java)
            }
        }
        return context?.let {
            // Typed as nullable because Gson fills fields by reflection and can leave this
            // non-null property null when the JSON lacks contentId. Null and empty both count as
            // no id.
            val contentId: String? = it.contentId
            if (contentId.isNullOrEmpty()) null else contentId
        }
    }

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        val contentId = parseContentId(params.dataContext)
        if (contentId == null) {
            generalContentIntentFiller.fillIntent(notificationIntent, notificationId, params)
            return
        }
        with(notificationIntent) {
            action = System.currentTimeMillis().toString()
            // Assigning flags replaces any flags the intent already had rather than adding to
            // them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("intent.gallery.type", Gallery.NonMenuType.TYPE_MONO)
            putExtra("ARG_INTENT_INFO", MonoGalleryIntentInfo(contentId, 0))
        }
    }
}

/*
 * Turns a settings push data map into NotificationParams on the OTHER channel and shows it. With
 * no thumbnail URL it goes straight to NotificationDisplayer. Otherwise
 * FeaturedNotificationService is started with the params packed into intent extras. The "context"
 * entry is JSON read twice with Gson, once for contentId and once into SettingsPushData, and any
 * failure there becomes null instead of aborting the push.
 */
package mobi.garlavel.notifications.handlers.settings

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.notifications.handlers.featured.FeaturedNotificationService

@Singleton
class SettingsNotificationHandler @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val notificationDisplayer: NotificationDisplayer
) {

    /**
     * A contentId inside the "context" JSON wins. The top-level "contentId" entry is used only
     * when that JSON is absent, malformed or lacks the field.
     */
    private fun resolveContentId(data: Map<String, String>): String? {
        var contentId = try {
            gson.fromJson(data["context"], ContextPayload::class.java).contentId
        } catch (ignored: Throwable) {
            null
        }

        if (contentId == null) {
            contentId = data["contentId"]
        }

        return contentId
    }

    fun handleSettingsPush(data: Map<String, String>) {
        // A missing or non-numeric "num" becomes -1, for example "3" gives 3 and "abc" gives -1.
        val badgeNum: Int = data["num"]?.toIntOrNull() ?: -1
        val id: String? = data["t"]
        val jsonContext: String? = data["context"]
        val imageUrl: String? = data["thumbUrl"]
        val contentId: String? = resolveContentId(data)
        val cause: String? = data["cause"]
        val tickerText: String? = data["ticker"]
        val title: String? = data["title"]
        val text: String? = data["text"]
        // When this parse fails, the last four NotificationParams arguments below all become null,
        // but the notification is still shown.
        val settingsPushData: SettingsPushData? = try {
            gson.fromJson(jsonContext, SettingsPushData::class.java)
        } catch (ignored: Throwable) {
            null
        }
        val channel = Channel.OTHER
        val notificationParams = NotificationParams(
            tickerText,
            title,
            text,
            jsonContext,
            badgeNum,
            channel,
            contentId,
            id,
            cause,
            imageUrl,
            false,
            null,
            settingsPushData?.issueId,
            settingsPushData?.issueType,
            settingsPushData?.featuredShowAt,
            settingsPushData?.title
        )
        // Both null and "" take the direct path; only a non-empty thumbUrl routes through the
        // service.
        if (imageUrl.isNullOrEmpty()) {
            notificationDisplayer.showNotices(notificationParams)
        } else {
            val intent = Intent(context, FeaturedNotificationService::class.java)
            FeaturedNotificationService.fillExtras(notificationParams, intent)
            // ContextCompat calls startForegroundService on API 26 and above and startService
            // below that.
            ContextCompat.startForegroundService(context, intent)
        }
    }

    /**
     * Minimal Gson target for the "context" JSON. Only the "contentId" key is read, and any other
     * keys are ignored.
     */
    @DontObfuscate
    private class ContextPayload {

        @SerializedName("contentId")
        var contentId: String? = null
    }
}

/*
 * Handles a retention push given as a data map. It first stores the "camp-id" value, then parses
 * the map into FEATURED-channel params. Those params are shown through the displayer proxy, or
 * reported as a soft assertion failure when they are incomplete.
 */
package mobi.garlavel.notifications.handlers.retention

import android.text.TextUtils

import co.`milavia`.bricks.SoftAssert

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

@Singleton
class RetentionNotificationHandler @Inject constructor(
    private val prefs: Prefs,
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val fcmDataParser: FcmDataParser
) {

    /**
     * All three of ticker, text and title must be non-empty. TextUtils.isEmpty counts null as
     * empty, so a single missing field rejects the whole push.
     */
    private fun isIncomplete(params: NotificationParams): Boolean {
        return TextUtils.isEmpty(params.ticker) || TextUtils.isEmpty(params.text) || TextUtils.isEmpty(params.title)
    }

    fun handlePush(data: Map<String, String>) {
        val pushCampaignId: String? = data["camp-id"]

        // The campaign id is saved before parsing, so it is stored even if the push is later
        // rejected as incomplete. An absent or empty id leaves the previously stored value
        // untouched.
        if (!TextUtils.isEmpty(pushCampaignId)) {
            prefs.putString("pref.push.campaign.id", pushCampaignId)
        }

        val params = fcmDataParser.parse(data, Channel.FEATURED)

        when {
            isIncomplete(params) -> SoftAssert.fail(IllegalArgumentException("wrong format for push messages"))
            else -> notificationDisplayer.showNotices(params)
        }
    }
}

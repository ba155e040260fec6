/*
 * putAction tags an intent with an action name. When handleAction later receives that intent, it
 * reports the matching like, dislike or repub event with the intent's push data. The tag is then
 * removed, so a second handleAction call on the same intent returns early.
 */
package notifications.actions

import android.content.Intent
import app.analytics.StatsProvider
import logging.AppLogger
import assertions.Assertions

class NotificationActionsAnalytics(private val innerAnalytic: StatsProvider) {

    companion object {
        private const val ACTION_TAG = "mobi.garlavel.notifications.action.NotificationActionsAnalytics.ACTION_TAG"
    }

    fun putAction(intent: Intent, action: String) {
        intent.putExtra(ACTION_TAG, action)
    }

    fun handleAction(intent: Intent) {
        val action = intent.getStringExtra(ACTION_TAG) ?: return //it isn't notification action
        val param = innerAnalytic.innerAnalyticsHelper.getPushData(intent)
        // With no push data, an assertion fails and the tag stays on the intent.
        if (param == null) {
            Assertions.fail("intent without notification params")
            return
        }
        if (action == NotificationAction.LIKE.actionName) {
            innerAnalytic.pushEvents().trackLike(param)
        } else if (action == NotificationAction.DISLIKE.actionName) {
            innerAnalytic.pushEvents().trackDislike(param)
        } else if (action == NotificationAction.REPUB.actionName) {
            innerAnalytic.pushEvents().trackRepub(param)
        } else {
            AppLogger.logError("Unsupported action = \"$action\"")
        }
        // The tag is also removed for unsupported action names.
        intent.removeExtra(ACTION_TAG)
    }
}

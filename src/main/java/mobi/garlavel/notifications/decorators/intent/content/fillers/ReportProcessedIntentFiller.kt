/*
 * Sends a report-processed push to the user's own profile. fillIntent ignores the notification id
 * and params and delegates to fillNewsIntent. That method sets a timestamp action, replaces the
 * flags with new-task and clear-top, and adds the two profile extras.
 */
package mobi.garlavel.notifications.decorators.intent.content.fillers

import android.content.Intent
import mobi.garlavel.main.menu.MainMenuItem
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentFiller
import javax.inject.Inject

class ReportProcessedIntentFiller @Inject constructor() : ContentIntentFiller {

    override fun fillIntent(notificationIntent: Intent, notificationId: Int, params: NotificationParams) {
        fillNewsIntent(notificationIntent)
    }

    private fun fillNewsIntent(intent: Intent) {
        intent.action = System.currentTimeMillis().toString()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("profile.OwnProfileFragment.isNeedToOpenNews", true)
        intent.putExtra("intent.start_fragment", MainMenuItem.MY_PROFILE)
    }
}

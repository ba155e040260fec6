/*
 * Sets a delete intent on each notification it customizes, built by IntentUtils.createDeleteIntent
 * from the push token and the push's type, text, cause and issue type.
 */
package mobi.garlavel.notifications.decorators.intent.delete

import android.content.Context
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.criterions.NotificationBadgeCriterion
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.util.IntentUtils

/**
 * Dismissing the notification reports the push as closed, with the same push type and badge count
 * that were tracked when it was received.
 */
class DeleteIntentCustomizer @Inject constructor(
    private val context: Context,
    private val pushRegisterManager: PushRegisterManager,
    private val badgeCriterion: NotificationBadgeCriterion
) : NotificationCustomizer {

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        // num is -1 when the push has no count; then the report is of type text and carries null
        // instead of a count. For example, num 3 gives badge_and_text with 3, and num -1 gives
        // text with null.
        val withBadge = badgeCriterion.shouldShowBadge(params.num)
        builder.setDeleteIntent(
            IntentUtils.createDeleteIntent(
                context,
                pushRegisterManager.pushToken,
                if (withBadge) "badge_and_text" else "text",
                params.pushTypeId,
                params.text,
                params.pushCause,
                params.issueType,
                if (withBadge) params.num else null
            )
        )
    }
}

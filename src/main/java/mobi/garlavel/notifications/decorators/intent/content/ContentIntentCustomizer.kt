/*
 * Builds the intent a notification opens when tapped. Each call starts an Intent to StartActivity,
 * chooses a ContentIntentFiller by push type, lets it add its extras, tags the intent for
 * analytics and wraps it in a PendingIntent that becomes the builder's content intent. The fillers
 * are injected once, and one of them is picked on every call.
 */
package mobi.garlavel.notifications.decorators.intent.content

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerAnalyticsHelper
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.decorators.intent.content.fillers.AchievementsIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.BoostMemeIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.ChatMessageIntentFilter
import mobi.garlavel.notifications.decorators.intent.content.fillers.GeneralContentIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.MapAnnounceIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.ReportProcessedIntentFiller
import mobi.garlavel.notifications.decorators.intent.content.fillers.SettingsContentIntentFiller
import mobi.garlavel.splash.StartActivity

class ContentIntentCustomizer @Inject constructor(
    innerAnalytic: InnerAnalytic,
    private val context: Context,
    private val generalContentIntentFiller: GeneralContentIntentFiller,
    private val boostMemeIntentFiller: BoostMemeIntentFiller,
    private val achievementsIntentFiller: AchievementsIntentFiller,
    private val locationRequestsIntentFiller: LocationRequestsIntentFiller,
    private val chatInviteIntentFiller: ChatInviteIntentFiller,
    private val chatMessageIntentFilter: ChatMessageIntentFilter,
    private val mapAnnounceIntentFiller: MapAnnounceIntentFiller,
    private val reportProcessedIntentFiller: ReportProcessedIntentFiller,
    private val settingsIntentFiller: SettingsContentIntentFiller
) : NotificationCustomizer {

    /**
     * Fetched once at construction and reused for every notification.
     */
    private val innerAnalyticsHelper: InnerAnalyticsHelper = innerAnalytic.getInnerAnalyticsHelper()

    override fun customize(notificationId: Int, params: NotificationParams, builder: NotificationCompat.Builder) {
        val intent = Intent(context, StartActivity::class.java)
        intent.putExtra("intent.package.name", context.packageName)
        // Types "120" and "121" share one filler, and any unlisted type, such as "999", falls back
        // to the general filler. For "000000000", a null contentId gives no filler, while a
        // non-null one uses the general filler.
        val filler = when (params.pushTypeId) {
            "41" -> chatMessageIntentFilter
            "61" -> chatInviteIntentFiller
            "120" -> achievementsIntentFiller
            "121" -> achievementsIntentFiller
            "130" -> boostMemeIntentFiller
            "140" -> locationRequestsIntentFiller
            "150" -> mapAnnounceIntentFiller
            "170" -> reportProcessedIntentFiller
            "190" -> settingsIntentFiller
            "000000000" -> if (params.contentId == null) null else generalContentIntentFiller
            else -> generalContentIntentFiller
        }
        // With no filler, the builder gets no content intent from this customizer.
        if (filler != null) {
            // Filling and analytics marking must come before the PendingIntent is made, because
            // the PendingIntent captures the intent's contents when it is created.
            filler.fillIntent(intent, notificationId, params)
            innerAnalyticsHelper.markNotification(intent, filler.createPushAnalyticsData(params))
            builder.setContentIntent(filler.createPendingIntent(context, intent, notificationId, params))
        }
    }
}

package mobi.garlavel.splash

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.analytics.flyer.AppsFlyerLogger
import mobi.garlavel.di.scope.ActivityScope

/**
 * Reports an app open through a link to the install attribution tracker, once per launch intent.
 */
@ActivityScope
class DeeplinkTracker @Inject constructor(
    private val appsFlyerLogger: AppsFlyerLogger
) {

    private var trackedIntent: Intent? = null

    fun track(activity: Activity) {
        val intent = activity.intent ?: return
        if (intent.action != Intent.ACTION_VIEW || intent.data == null || trackedIntent === intent) {
            return
        }
        trackedIntent = intent
        appsFlyerLogger.trackDeepLinking(activity)
    }
}

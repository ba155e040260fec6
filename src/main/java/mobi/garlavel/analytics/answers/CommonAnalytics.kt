/*
 * Builds splash-screen and push-image events and sends them through AnalyticsWrapper, so calls
 * made before its setup are queued rather than lost. The injected no-argument constructor binds
 * the singleton wrapper, and the other constructor accepts any wrapper passed in.
 */
package mobi.garlavel.analytics.answers

import co.`milavia`.start.Startup
import com.mopub.common.VisibleForTesting
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.start.regular.ExperimentsSwapStartup
import mobi.garlavel.app.start.regular.FeaturesSwapStartup
import mobi.garlavel.app.start.regular.PrivacyStartup
import mobi.garlavel.app.start.regular.RegionStartup
import mobi.garlavel.app.start.regular.SecurityProviderStartup
import mobi.garlavel.app.start.regular.installation.FetchedInstallationStartup

@Singleton
class CommonAnalytics @VisibleForTesting constructor(private val analyticsWrapper: AnalyticsWrapper) {

    private companion object {
        const val KEY_CRITERION = "criterion"
        const val KEY_IS_COMPLETED = "is_completed"
        const val KEY_IMAGE_LOAD_TIME = "image_load_time_ms"
    }

    @Inject
    constructor() : this(AnalyticsWrapper)

    /**
     * Maps known startup classes to short labels. Any other class reports its fully qualified name
     * from Class.name.
     */
    private fun Class<out Startup>.toName() = when (this) {
        SecurityProviderStartup::class.java -> "SEC_PROVIDER"
        PrivacyStartup::class.java -> "GDPR"
        FetchedInstallationStartup::class.java -> "INSTALL"
        RegionStartup::class.java -> "REGION"
        ExperimentsSwapStartup::class.java -> "EXPERIMENTS"
        FeaturesSwapStartup::class.java -> "FEATURES"
        else -> name
    }

    fun logFrozenSplash(isCompleted: Boolean?, startup: Class<out Startup>) {
        analyticsWrapper.log(Event("Splashscreen_frozen") { bundle ->
            bundle.putString(KEY_IS_COMPLETED, isCompleted.toString())
            bundle.putString(KEY_CRITERION, startup.toName())
        })
    }

    fun logLeaveSplash(startup: Class<out Startup>) {
        analyticsWrapper.log(Event("Splashscreen_user_leave") { bundle ->
            bundle.putString(KEY_CRITERION, startup.toName())
        })
    }

    @Deprecated("Use [InnerEventsTracker#trackPushImageNotLoaded] instead")
    fun logPushImageNotShown(imageLoadTimeMs: Long?) {
        analyticsWrapper.log(Event("push_image_not_shown") { bundle ->
            bundle.putLong(KEY_IMAGE_LOAD_TIME, imageLoadTimeMs ?: -1L)
        })
    }

    @Deprecated("Use [InnerEventsTracker#trackPushImageNotLoaded] instead")
    fun logPushImageNotShown() {
        // Uses the same event name as the other overload but sends no load-time parameter.
        analyticsWrapper.log(Event("push_image_not_shown"))
    }
}

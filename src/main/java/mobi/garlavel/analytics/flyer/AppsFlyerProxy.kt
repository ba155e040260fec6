/*
 * Wraps the AppsFlyer SDK singleton so that events logged before init are queued and replayed once
 * it starts. init configures the SDK with the key from SecretKeeper, the stored conversion
 * listener and the debug flag, turns off Android ID, IMEI and OAID collection, then starts
 * tracking and flushes pendingEvents. setDebug and registerConversionListener reach that
 * configuration only if called before init; after init a listener is registered directly with the
 * SDK. Each tracking start reports success or failure to AppsFlyerAnalytics.
 */
package mobi.garlavel.analytics.flyer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.attribution.AppsFlyerRequestListener
import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.app.installation.InstallationRepository
import mobi.garlavel.secretKeeper.SecretKeeper
import timber.log.Timber
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class proxying [AppsFlyerLib] with tracking initialization state
 */
@Singleton
class AppsFlyerProxy @Inject constructor(
    private val appsFlyerAnalytics: AppsFlyerAnalytics,
    private val installationRepository: InstallationRepository,
    private val secretKeeper: SecretKeeper,
) {
    private var initialized: Boolean = false
    private var debugEnabled: Boolean = false
    /**
     * Events logged before init, in arrival order with their optional values; init drains and
     * clears this list while holding the same lock that trackEvent takes.
     */
    private val pendingEvents: LinkedList<Pair<String, Map<String, Any>?>> = LinkedList()
    private var conversionListener: AppsFlyerConversionListener? = null
    /**
     * Assigned only in init; every reader either runs from init after the assignment or checks
     * initialized first.
     */
    private lateinit var appContext: Context
    private val trackingRequestListener = object : AppsFlyerRequestListener {
        override fun onError(errorCode: Int, errorDesc: String) {
            appsFlyerAnalytics.logTrackFailed()
        }

        override fun onSuccess() {
            appsFlyerAnalytics.logTrackSuccess()
        }
    }

    private fun configureAppsFlyerLib(): AppsFlyerLib {
        return AppsFlyerLib.getInstance().apply {
            this.init(
                secretKeeper.appsFlyerKey,
                conversionListener,
                appContext
            )
            setAppInviteOneLink("qYFB")
            setDebugLog(debugEnabled)
            setCollectAndroidID(false)
            setCollectIMEI(false)
            setCollectOaid(false)
            // setIsUpdate is called only when InstallationHelper reports an upgrade from an older
            // version; otherwise the SDK is left as it is.
            if (InstallationHelper.isUpdatedFromOldVersion()) {
                setIsUpdate(true)
            }
            if (shouldSetCustomerUserId()) {
                setCustomerUserId(installationRepository.secureIdInstHash.lowercase())
            }
        }
    }

    /**
     * True only when the SDK holds no value under AppUserId and the installation hash is
     * non-empty, so a value already stored there is not replaced.
     */
    private fun shouldSetCustomerUserId(): Boolean {
        return TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId")) &&
                installationRepository.secureIdInstHash.isNotEmpty()
    }

    @Synchronized
    fun init(application: Application) {
        // Repeat calls return here, so the SDK is configured and started at most once.
        if (initialized) return
        Timber.tag("AppInit").d("Appsflyer initialized")
        this.appContext = application
        configureAppsFlyerLib().start(
            application,
            secretKeeper.appsFlyerKey,
            trackingRequestListener
        )
        initialized = true
        // trackEvent re-enters this lock from here; because initialized is already true, each
        // queued event goes straight to logEvent instead of back into the list.
        for ((eventName, eventValues) in pendingEvents) {
            trackEvent(eventName, eventValues)
        }
        pendingEvents.clear()
    }

    fun registerConversionListener(conversionListener: AppsFlyerConversionListener?) {
        this.conversionListener = conversionListener
        // Before init the listener is only stored and later passed to the SDK by
        // configureAppsFlyerLib; after init it is registered at once, and a null listener is
        // skipped.
        if (!initialized) return
        val instance: AppsFlyerLib = AppsFlyerLib.getInstance()
        conversionListener?.let { instance.registerConversionListener(appContext, it) }
    }

    fun setDebug(debug: Boolean) {
        debugEnabled = debug
    }

    fun trackDeepLinking(activity: Activity) {
        // Ignored until init, so this never starts the SDK before it has been configured.
        if (!initialized) return
        AppsFlyerLib.getInstance().start(activity)
    }

    @Synchronized
    fun trackEvent(eventName: String, eventValues: Map<String, Any>?) {
        if (!initialized) {
            pendingEvents.add(Pair(eventName, eventValues))
            return
        }
        AppsFlyerLib.getInstance().logEvent(appContext, eventName, eventValues)
    }
}

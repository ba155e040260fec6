/*
 * Turns push-token lifecycle steps into inner analytics events. Most methods call trackTokenUpdate
 * with a token or null, a source string, a step label and an outcome. The source is "app" or "fcm"
 * and comes from the fromFcm flag through getTokenSource. The exceptions are the app-request
 * methods, which fix it to "app", and trackFcmRefreshToken, which fixes it to "fcm".
 */
package mobi.garlavel.push.register

import android.os.Build
import co.`milavia`.bricks.SoftAssert
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.analytics.inner.json.models.PushToken
import mobi.garlavel.app.installation.InstallationRepository
import javax.inject.Inject

class PushRegisterAnalytics @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val installationRepository: InstallationRepository
) {

    /**
     * Sends no event; it only raises a soft assertion when an app-initiated token request happens
     * while fromFcm is true.
     */
    fun trackTokenRequestByApp(fromFcm: Boolean) {
        if (fromFcm) {
            SoftAssert.fail("requested token by app during FCM refresh token process")
        }
    }

    fun trackTokenRequestByAppCanceled(message: String?) {
        innerEventsTracker.trackTokenUpdate(null, "app", "fcm token request", "cancel")
    }

    fun trackTokenRequestByAppFailed(message: String?) {
        innerEventsTracker.trackTokenUpdate(null, "app", "fcm token request", "failure")
    }

    fun trackTokenRequestByAppSuccess(token: String) {
        innerEventsTracker.trackTokenUpdate(token, "app", "fcm token request", "success")
    }

    fun trackFcmRefreshToken(token: String) {
        innerEventsTracker.trackTokenUpdate(token, "fcm", "fcm token request", "success")
    }

    /**
     * Token creation is a separate event that also carries the installation hash and the device
     * SDK level as a string, for example "33".
     */
    fun trackTokenCreated(token: String, fromFCM: Boolean) {
        innerEventsTracker.trackTokenCreate(
            token,
            getTokenSource(fromFCM),
            installationRepository.secureIdInstHash,
            Build.VERSION.SDK_INT.toString()
        )
    }

    fun trackTokenUpdateJobFailed(message: String?, fromFcm: Boolean) {
        innerEventsTracker.trackTokenUpdate(null, getTokenSource(fromFcm), "token update job", "failure")
    }

    fun trackPushTokenAvailability(isAvailable: Boolean, fromFcm: Boolean) {
        // Uses one step label and picks the outcome from the flag: true gives "success", false
        // gives "failure".
        innerEventsTracker.trackTokenUpdate(null, getTokenSource(fromFcm), "check firebase", if (isAvailable) "success" else "failure")
    }

    fun trackTokenUpdated(token: String, fromFcm: Boolean) {
        innerEventsTracker.trackTokenUpdate(token, getTokenSource(fromFcm), "token updated", "success")
    }

    fun trackTokenUpdateOnServerRequestSuccess(token: String, fromFcm: Boolean) {
        innerEventsTracker.trackTokenUpdate(token, getTokenSource(fromFcm), "token update on server", "success")
    }

    fun trackTokenUpdateOnServerRequestFailed(token: String, code: Int, message: String?, fromFcm: Boolean) {
        innerEventsTracker.trackTokenUpdate(token, getTokenSource(fromFcm), "token update on server", "failure")
    }

    /**
     * The annotation marks the returned string as a TokenUpdateSource value; true maps to "fcm"
     * and false to "app".
     */
    @PushToken.TokenUpdateSource
    private fun getTokenSource(fromFcm: Boolean): String {
        return if (fromFcm) "fcm" else "app"
    }
}

/*
 * On each call it first checks a handled flag in its own preferences file. If the flag is not set,
 * it connects an InstallReferrerClient and suspends until the setup callback reports a response
 * code. Only OK, which also stores the referrer and the install start time, and
 * FEATURE_NOT_SUPPORTED set the flag; other codes are logged, so a later call tries again.
 */
package referrer

import android.content.Context
import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume

/**
 * Reads the install referrer of the store once per installation and keeps it in its own
 * preferences.
 */
@Singleton
class InstallReferrerManager @Inject constructor(private val context: Context) {

    private companion object {
        private const val PREFS_NAME = "install_referrer"
        private const val KEY_HANDLED = "handled"
        private const val KEY_REFERRER = "referrer"
        private const val KEY_INSTALL_BEGIN_SECONDS = "install_begin_seconds"
    }

    private val prefs: SharedPreferences
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Does nothing once a referrer was read. A failed connection leaves it for the next start.
     */
    suspend fun handleReferrer() {
        // The flag is the only guard, so calls made before it is written both connect.
        if (prefs.getBoolean(KEY_HANDLED, false)) return
        val client = InstallReferrerClient.newBuilder(context).build()
        val response = suspendCancellableCoroutine<Int> { continuation ->
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // The isActive checks make sure the continuation is resumed at most once,
                    // because a disconnect can arrive after the setup result.
                    if (continuation.isActive) continuation.resume(responseCode)
                }

                override fun onInstallReferrerServiceDisconnected() {
                    if (continuation.isActive) {
                        continuation.resume(InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED)
                    }
                }
            })
            // If the caller is cancelled while waiting, the suspend throws before the try block,
            // so this is the only place the connection is closed in that case.
            continuation.invokeOnCancellation { client.endConnection() }
        }
        try {
            if (response == InstallReferrerClient.InstallReferrerResponse.OK) {
                // Reading the details can throw, for example if the service dropped meanwhile; the
                // catch logs it and leaves the flag unset for a retry.
                val details = client.installReferrer
                // The referrer, timestamp and flag go into one editor, so they are written
                // together.
                prefs.edit()
                    .putString(KEY_REFERRER, details.installReferrer)
                    .putLong(KEY_INSTALL_BEGIN_SECONDS, details.installBeginTimestampSeconds)
                    .putBoolean(KEY_HANDLED, true)
                    .apply()
            } else if (response == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
                prefs.edit().putBoolean(KEY_HANDLED, true).apply()
            } else {
                Timber.w("Install referrer is not available: $response")
            }
        } catch (e: Exception) {
            Timber.w(e, "Install referrer read failed")
        } finally {
            // Runs whenever a response arrived, whatever the outcome, so the client is always
            // closed on that path.
            client.endConnection()
        }
    }
}

/*
 * Builds an OkHttp interceptor that records traffic with Chucker only while a preference-backed
 * flag is on. Captured transactions go to a collector that shows a notification and keeps data for
 * one hour.
 */
package mobi.garlavel.debugpanel.chuck

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs

import okhttp3.Interceptor

class ChuckManager @Inject constructor(context: Context, private val prefs: Prefs) {

    companion object {
        @Deprecated("Use chuckEnabled field")
        const val CHUCK_ENABLED_DEFAULT_STATE = false

        @Deprecated("Use chuckEnabled field")
        const val KEY_CHUCK_ENABLED = "mobi.garlavel.debugpanel.chuck.ChuckManager.KEY_CHUCK_ENABLED"
    }

    private val collector =
            ChuckerCollector(
                    context = context,
                    showNotification = true,
                    retentionPeriod = RetentionManager.Period.ONE_HOUR
            )

    // Requests pass through the Chucker interceptor built below, which records them while
    // chuckEnabled is on.
    private val chuckerInterceptor: Interceptor

    init {
        val capturingInterceptor = ChuckerInterceptor.Builder(context)
                .collector(collector)
                .build()
        // The flag is read from prefs on every request, so toggling chuckEnabled affects later
        // requests without rebuilding the interceptor; when it is off, the request proceeds
        // untouched.
        chuckerInterceptor = Interceptor { chain ->
            if (chuckEnabled) capturingInterceptor.intercept(chain) else chain.proceed(chain.request())
        }
    }

    /**
     * Stored under KEY_CHUCK_ENABLED and read as false when it has never been set.
     */
    var chuckEnabled: Boolean
        get() = prefs.getBoolean(KEY_CHUCK_ENABLED, CHUCK_ENABLED_DEFAULT_STATE)
        set(value) = prefs.putBooleanImmediately(KEY_CHUCK_ENABLED, value)

    fun getChuckerInterceptor(): Interceptor = chuckerInterceptor
}

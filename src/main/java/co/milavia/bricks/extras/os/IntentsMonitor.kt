package co.`milavia`.bricks.extras.os

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the intents the app is about to start. Each registered interceptor sees the intent in
 * turn; the first one that claims it stops the start. While the monitor is suspended, the
 * interceptors that can be suspended are skipped.
 *
 * An intent the app starts on purpose can be guarded: the mark travels in the intent's extras,
 * and interceptors look at it to leave such intents alone.
 */
class IntentsMonitor private constructor() {

    private val interceptors = CopyOnWriteArrayList<IntentsInterceptor>()

    @Volatile
    private var suspended = false

    fun addInterceptor(interceptor: IntentsInterceptor) {
        interceptors.addIfAbsent(interceptor)
    }

    fun removeInterceptor(interceptor: IntentsInterceptor) {
        interceptors.remove(interceptor)
    }

    /**
     * True when an interceptor took the intent and it must not be started. A null intent is
     * never taken.
     */
    fun onIntent(intent: Intent?, fromApplication: Boolean): Boolean {
        intent ?: return false
        for (interceptor in interceptors) {
            if (suspended && interceptor.canBeSuspended()) {
                continue
            }
            if (interceptor.onIntercept(intent, fromApplication)) {
                return true
            }
        }
        return false
    }

    companion object {

        private const val EXTRA_GUARDED = "co.milavia.bricks.extras.os.IntentsMonitor.GUARDED"

        private val instance = IntentsMonitor()

        @JvmStatic
        fun getInstance(): IntentsMonitor = instance

        /**
         * Marks the intent as one the app starts on purpose.
         */
        @JvmStatic
        fun guardIntent(intent: Intent) {
            intent.putExtra(EXTRA_GUARDED, true)
        }

        /**
         * Called right before the app starts the intent itself: marks it as started on purpose.
         */
        @JvmStatic
        fun beforeStartActivity(intent: Intent) {
            guardIntent(intent)
        }

        /**
         * Reports an intent the app is about to start itself (the same as beforeStartActivity).
         */
        @JvmStatic
        fun trackIntent(intent: Intent) {
            guardIntent(intent)
        }

        @JvmStatic
        fun isIntentGuarded(intent: Intent): Boolean =
            try {
                intent.getBooleanExtra(EXTRA_GUARDED, false)
            } catch (e: RuntimeException) {
                // extras of another app that cannot be unparcelled
                false
            }

        /**
         * Skips the interceptors that can be suspended until resume is called.
         */
        @JvmStatic
        fun suspend() {
            instance.suspended = true
        }

        @JvmStatic
        fun resume() {
            instance.suspended = false
        }
    }
}

package mobi.garlavel.os

import android.content.Context
import android.content.Intent

import co.`milavia`.bricks.extras.os.IntentsMonitor

import com.dmitriy.tarasov.android.intents.IntentUtils

import kotlin.jvm.JvmStatic

object MonitorUtils {

    /**
     * @param monitor IntentsMonitor instance
     * @param intent intent which is waiting to be executed.
     * @param fromApplication true if intents may be launched only inside our application
     * @param func action that should be executed if there is no need to intercept
     */
    @JvmStatic
    fun interceptIntentIfNeeded(
        monitor: IntentsMonitor,
        intent: Intent?,
        fromApplication: Boolean,
        func: () -> Unit
    ) {
        // func runs only when the monitor does not claim the intent. A null intent is still passed
        // to the monitor.
        if (isNeedIntercept(monitor, intent, fromApplication)) return

        func.invoke()
    }

    @JvmStatic
    fun interceptIntentIfNeededJavaCompat(
            monitor: IntentsMonitor,
            intent: Intent?,
            fromApplication: Boolean,
            func: Consumer
    ) {
        // Lets Java callers pass a Consumer instead of a Kotlin function type.
        interceptIntentIfNeeded(monitor, intent, fromApplication, func::accept)
    }

    /**
     * @return true if intent can be called by some provider on this device,
     * otherwise false
     */
    @JvmStatic
    fun isIntentSafe(context: Context, intent: Intent?): Boolean {
        // A null intent is never available, so it is rejected before the lookup.
        intent ?: return false

        return IntentUtils.isIntentAvailable(context, intent)
    }

    /**
     * @param monitor IntentsMonitor instance
     * @param intent intent which is waiting to be executed.
     * @param fromApplication true if intents may be launched only inside our application
     * @return boolean status of checking IntentMonitor with given params
     */
    @JvmStatic
    fun isNeedIntercept(
        monitor: IntentsMonitor,
        intent: Intent?,
        fromApplication: Boolean
    ): Boolean {
        // true means the monitor took the intent and the caller must not launch it.
        return monitor.onIntent(intent, fromApplication)
    }

    /**
     * Single-method callback for the Java-compatible entry point.
     */
    interface Consumer {
        fun accept()
    }
}

package co.`milavia`.bricks.extras.os

import android.content.Intent

/**
 * Sees the intents the app starts, before they go out.
 */
interface IntentsInterceptor {

    /**
     * @param fromApplication whether the intent is started from the application context rather
     * than from an activity
     * @return true to stop the intent from being started
     */
    fun onIntercept(intent: Intent, fromApplication: Boolean): Boolean

    /**
     * Whether the interceptor may be paused while the app is in the background.
     */
    fun canBeSuspended(): Boolean
}

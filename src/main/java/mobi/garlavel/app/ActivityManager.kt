/*
 * Tracks the most recently created activity through a weak reference, which a lifecycle callback
 * registered at construction keeps up to date. The reference is cleared when that same activity is
 * destroyed. Other classes add and remove their own callbacks on the same Application through the
 * two pass-through methods.
 */
package mobi.garlavel.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback
import java.lang.ref.WeakReference

class ActivityManager(private val application: Application) {

    /**
     * Held weakly so the manager never keeps an activity alive; currentActivity returns null once
     * the reference is cleared or collected.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    init {
        registerLifecycleCallback(object : SimpleActivityLifecycleCallback() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // Each new activity replaces the tracked one, even while the earlier one is still
                // alive.
                currentActivityRef = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                // Clears only when the destroyed activity is the tracked one, so destroying an
                // older activity keeps the newer reference.
                if (currentActivityRef?.get() == activity) {
                    currentActivityRef = null
                }
            }
        })
    }

    fun registerLifecycleCallback(callback: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callback)
    }

    fun unregisterLifecycleCallback(callback: Application.ActivityLifecycleCallbacks) {
        application.unregisterActivityLifecycleCallbacks(callback)
    }

    fun init() {}
}

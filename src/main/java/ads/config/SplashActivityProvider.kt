/*
 * Identifies the splash screen both as a class object and through an instance type check.
 */
package ads.config

import android.app.Activity
import mobi.garlavel.splash.SplashActivity

interface SplashActivityProvider {
    val activityClass: Class<*> get() = SplashActivity::class.java

    fun isSplashActivity(activity: Activity) = activity is SplashActivity
}

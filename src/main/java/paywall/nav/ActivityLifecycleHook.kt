/*
 * Contract for code that attaches to and detaches from an Activity.
 */
package paywall.nav

import android.app.Activity

interface ActivityLifecycleHook {
    fun attach(activity: Activity)
    fun detach(activity: Activity)
}

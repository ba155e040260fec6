/*
 * Installs one shared hierarchy-change listener on the root view of each newly created activity
 * except GarlaVelActivity ones, so that listener sees children added directly to that root.
 */
package ads.container

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback
import co.`milavia`.bricks.utils.getRootView
import mobi.garlavel.app.GarlaVelActivity

/**
 * Installs changeListener on the root view of each newly created activity, skipping GarlaVelActivity
 * instances.
 */
internal class ActivityHierarchyCallbacks(
    private val changeListener: ViewGroup.OnHierarchyChangeListener
) : SimpleActivityLifecycleCallback() {

    private val activityFilter = ::isNotGarlaVelActivity

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The filter is false only for GarlaVelActivity instances, which are left without the
        // listener.
        if (!activityFilter(activity)) return

        val rootView = activity.getRootView()
        // A root that is not a ViewGroup cannot take the listener and is skipped.
        if (rootView is ViewGroup) {
            rootView.setOnHierarchyChangeListener(changeListener)
        }
    }

    companion object {
        private fun isNotGarlaVelActivity(target: Activity): Boolean {
            return target !is GarlaVelActivity
        }
    }
}

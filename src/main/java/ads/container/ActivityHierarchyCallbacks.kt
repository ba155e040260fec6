package ads.container

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import callbacks.SimpleActivityLifecycleCallbacks
import mobi.garlavel.app.GarlaVelActivity
import utils.ActivityUtils

/**
 * Installs changeListener on the root view of each newly created activity, skipping GarlaVelActivity
 * instances.
 */
internal class ActivityHierarchyCallbacks(
    private val changeListener: ViewGroup.OnHierarchyChangeListener
) : SimpleActivityLifecycleCallbacks() {

    private val activityFilter = ::isNotGarlaVelActivity

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (!activityFilter(activity)) return

        val rootView = ActivityUtils.getRootView(activity)
        // Roots that are not ViewGroups are left alone. The listener replaces any existing one and
        // fires only for direct children.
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

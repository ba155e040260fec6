package app.activity.view

import android.app.Activity
import android.view.ViewGroup

/**
 * Concrete implementation of [ViewGroupProvider] bound to an Activity instance.
 *
 * Provides safe access to the current Activity’s decor view.
 */
class ActivityViewGroupProvider(
    private val activity: Activity
) : ViewGroupProvider {

    /**
     * Null when the Activity has no window or its decor view isn't a ViewGroup.
     */
    override fun getDecorView(): ViewGroup? =
        activity.window?.decorView as? ViewGroup
}

package app.activity.view

import android.view.ViewGroup

/**
 * Provides access to an Activity's decor view.
 */
interface ViewGroupProvider {
    /**
     * Returns the decor view of the current Activity,
     * or null if it is unavailable.
     */
    fun getDecorView(): ViewGroup?
}

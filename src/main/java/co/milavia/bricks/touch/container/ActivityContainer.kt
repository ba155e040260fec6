/*
 * Returns the activity window's decor view, or null when there is no window or its decor is not a
 * ViewGroup.
 */
package co.`milavia`.bricks.touch.container

import android.app.Activity
import android.view.ViewGroup

class ActivityContainer(private val activity: Activity) : TargetContainer {
    override fun getDecorView(): ViewGroup? {
        val maybeDecor = activity.window?.decorView
        return if (maybeDecor is ViewGroup) maybeDecor else null
    }
}

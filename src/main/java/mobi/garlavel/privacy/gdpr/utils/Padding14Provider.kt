/*
 * Returns the dp_14 dimension in whole pixels for the given activity's current display density.
 */
package mobi.garlavel.privacy.gdpr.utils

import android.app.Activity
import mobi.garlavel.R

internal class Padding14Provider(private val activity: Activity) : () -> Int {
    override fun invoke(): Int {
        return activity.resources.getDimensionPixelSize(R.dimen.dp_14)
    }
}

/*
 * Supplies the app's yellow color as an int, resolved against the given activity.
 */
package mobi.garlavel.privacy.gdpr.utils

import android.app.Activity
import mobi.garlavel.R

internal class YellowColorProvider(private val activity: Activity) : () -> Int {
    override fun invoke(): Int {
        return activity.getColor(R.color.yellow)
    }
}

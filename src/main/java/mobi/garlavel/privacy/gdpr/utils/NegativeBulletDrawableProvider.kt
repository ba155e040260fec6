/*
 * Supplies the negative bullet drawable for the activity, and throws a NullPointerException if the
 * resource lookup returns null.
 */
package mobi.garlavel.privacy.gdpr.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import mobi.garlavel.R

internal class NegativeBulletDrawableProvider(private val activity: Activity) : () -> Drawable {
    override fun invoke(): Drawable {
        return ContextCompat.getDrawable(activity, R.drawable.ic_negative_bullet)!!
    }
}

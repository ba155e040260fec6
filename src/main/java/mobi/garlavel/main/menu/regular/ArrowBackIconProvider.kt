/*
 * Supplies the back-arrow drawable for the given Activity as a no-argument function, usable
 * wherever a () -> Drawable? is expected.
 */
package mobi.garlavel.main.menu.regular

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import mobi.garlavel.R

@JvmInline
internal value class ArrowBackIconProvider(
    private val activity: Activity
) : Function0<Drawable?> {

    override operator fun invoke(): Drawable? {
        return ContextCompat.getDrawable(activity, R.drawable.arrow_back)
    }
}

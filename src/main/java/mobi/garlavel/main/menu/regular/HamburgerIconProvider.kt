/*
 * Supplies the hamburger-menu drawable, resolved against the given Activity, as a no-argument
 * function a menu can call for its icon.
 */
package mobi.garlavel.main.menu.regular

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import mobi.garlavel.R

@JvmInline
internal value class HamburgerIconProvider(
    private val activity: Activity
) : Function0<Drawable?> {

    override operator fun invoke(): Drawable? {
        return ContextCompat.getDrawable(activity, R.drawable.ic_hamburger_menu)
    }
}

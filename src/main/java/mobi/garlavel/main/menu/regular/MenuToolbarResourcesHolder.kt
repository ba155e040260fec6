package mobi.garlavel.main.menu.regular

import android.app.Activity
import android.graphics.drawable.Drawable
import javax.inject.Inject

/**
 * The icons of the menu toolbar's navigation button: the hamburger that opens the menu and the
 * arrow that goes back. A new drawable is loaded on each read, so the main and the secondary
 * button never share one.
 */
class MenuToolbarResourcesHolder @Inject constructor(activity: Activity) {

    private val menuIconProvider = HamburgerIconProvider(activity)
    private val backIconProvider = ArrowBackIconProvider(activity)

    val menuIcon: Drawable?
        get() = menuIconProvider()

    val backIcon: Drawable?
        get() = backIconProvider()
}

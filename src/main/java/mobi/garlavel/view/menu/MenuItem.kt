/*
 * Declares a menu entry with an optional drawable icon and string title, both null by default.
 */
package mobi.garlavel.view.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface MenuItem {

    @get:DrawableRes
    val icon: Int?
        get() = null

    @get:StringRes
    val title: Int?
        get() = null
}

/*
 * Menu entry with optional string and drawable resource ids, null by default.
 */
package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface MenuItem2 {
    @get:StringRes
    val title: Int?
        get() = null

    @get:DrawableRes
    val icon: Int?
        get() = null
}

package viewbinders

import android.view.View

/**
 * Binds extra views of a screen once its view is made, and lets them go before the view is
 * destroyed.
 */
interface ViewBinder {

    fun bind(view: View)

    fun unbind()
}

package mobi.garlavel.rv

import android.view.View

/**
 * Gives the view that pages a gallery's items.
 */
interface PagerProvider {

    fun getView(): View
}

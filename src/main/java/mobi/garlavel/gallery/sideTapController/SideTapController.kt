package mobi.garlavel.gallery.sideTapController

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Turns taps on the sides of a gallery into moves to the previous or next item. Views registered
 * as click interceptors keep their own taps: a tap inside one of their areas is not taken as a
 * side tap.
 */
interface SideTapController {

    /**
     * Starts listening to the side views of the gallery fragment's layout.
     */
    fun attach(galleryFragment: Fragment)

    /**
     * Stops listening and forgets the fragment and every interceptor.
     */
    fun detach()

    fun addClickInterceptor(view: View)

    fun addClickInterceptors(clickInterceptors: MutableList<ClickInterceptor>)

    fun removeClickInterceptor(view: View)

    fun removeClickInterceptorsByTag(tag: String)
}

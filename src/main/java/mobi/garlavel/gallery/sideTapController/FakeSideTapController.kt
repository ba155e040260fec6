package mobi.garlavel.gallery.sideTapController

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Used when taps on the sides do not move the gallery: nothing is listened to or kept.
 */
class FakeSideTapController : SideTapController {

    override fun attach(galleryFragment: Fragment) {}

    override fun detach() {}

    override fun addClickInterceptor(view: View) {}

    override fun addClickInterceptors(clickInterceptors: MutableList<ClickInterceptor>) {}

    override fun removeClickInterceptor(view: View) {}

    override fun removeClickInterceptorsByTag(tag: String) {}
}

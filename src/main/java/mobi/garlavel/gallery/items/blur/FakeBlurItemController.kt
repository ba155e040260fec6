package mobi.garlavel.gallery.items.blur

import android.view.View
import javax.inject.Inject
import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewController

/**
 * For content that is not blurred: decorates nothing.
 */
class FakeBlurItemController @Inject constructor() : BlurItemController {

    override fun attach(view: View, thumbViewController: ThumbViewController) {}

    override fun detach() {}
}

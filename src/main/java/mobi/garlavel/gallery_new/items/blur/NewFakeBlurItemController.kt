package mobi.garlavel.gallery_new.items.blur

import android.view.View
import javax.inject.Inject

/**
 * The controller of content that is shown as it is: nothing to cover.
 */
class NewFakeBlurItemController @Inject constructor() : NewBlurItemController {

    override fun attach(view: View) {
    }

    override fun detach() {
    }
}

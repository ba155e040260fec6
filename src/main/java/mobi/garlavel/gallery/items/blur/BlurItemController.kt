package mobi.garlavel.gallery.items.blur

import android.view.View
import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewController

/**
 * Decorates a gallery page whose content is shown blurred under its thumb: attach gets the page
 * view and the thumb controller of the page, detach undoes what attach did.
 */
interface BlurItemController {

    fun attach(view: View, thumbViewController: ThumbViewController)

    fun detach()
}

package mobi.garlavel.gallery_new.items.blur

import android.view.View

/**
 * Decorates a gallery item whose content is covered (e.g. content of a blocked user): attach gets
 * the item view, detach undoes what attach did.
 */
interface NewBlurItemController {

    fun attach(view: View)

    fun detach()
}

package mobi.garlavel.gallery_new.items.touch

import android.os.Bundle
import android.view.View

/**
 * Gestures of one gallery item view: bound on attach with the item's args, released on detach.
 */
interface ItemTouchPresenter {
    fun attach(view: View, args: Bundle)
    fun detach()
    fun setContentChangeListener(listener: ContentChangeListener?)
    fun setZoomEnabled(enabled: Boolean)
}

package mobi.garlavel.gallery

import co.`milavia`.bricks.Assert
import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.items.base.GalleryItemHolder

/*
each state work like persistant state, every time you set new value it affects on visible item
in this case you can invalidate state on lifecycle changes
 */
@FragmentScope
class GalleryItemStateController @Inject constructor() {
    private var currentHolder: GalleryItemHolder? = null

    var zoomed: Boolean = false
        set(value) {
            // The holder is updated only on a real change. If the holder is null the assert fires,
            // but the value is still stored and later applied to the next holder.
            if (field != value) {
                Assert.assertNotNull("current holder can't be null", currentHolder)
                currentHolder?.setZoom(value)
                field = value
            }
        }
    var frozen: Boolean = false
        set(value) {
            if (field != value) {
                Assert.assertNotNull("current holder can't be null", currentHolder)
                currentHolder?.setFrozen(value)
                field = value
            }
        }

    /**
     * A new holder receives the current zoom and frozen values before it becomes current, so state
     * carries across items. detach keeps the values.
     */
    private fun updateHolder(holder: GalleryItemHolder?) {
        holder?.setZoom(zoomed)
        holder?.setFrozen(frozen)
        currentHolder = holder
    }

    fun detach() {
        updateHolder(null)
    }

    fun onHolderChanged(holder: GalleryItemHolder) {
        updateHolder(holder)
    }
}

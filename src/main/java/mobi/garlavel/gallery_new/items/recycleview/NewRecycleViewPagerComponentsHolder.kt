package mobi.garlavel.gallery_new.items.recycleview

import android.view.View
import javax.inject.Inject
import mobi.garlavel.gallery.items.base.PagerComponentsHolder
import mobi.garlavel.gallery.items.recycleview.CurrentPositionPagerProvider

/**
 * The parts the gallery pager of the new gallery is built from: the holder pool and the shared
 * central position; it builds the RecyclerView pager controller over a gallery's view.
 */
class NewRecycleViewPagerComponentsHolder @Inject constructor(
    val poolProvider: NewGalleryRecyclerViewPoolProvider,
    val positionProvider: CurrentPositionPagerProvider
) : PagerComponentsHolder {

    fun createPagerController(parent: View, isVertical: Boolean): NewRecyclerViewPagerController {
        return NewRecyclerViewPagerController(parent, poolProvider, positionProvider, isVertical)
    }
}

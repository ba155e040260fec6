package mobi.garlavel.gallery.items.recycleview

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * The page at the centre of the gallery pager, shared by the pager and its scroll controllers of
 * one gallery. -1 means no central page.
 */
@GalleryScope
class CurrentPositionPagerProvider @Inject constructor() {

    var centralPosition: Int = -1
}

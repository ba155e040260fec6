package mobi.garlavel.gallery_new.scroll

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope

/**
 * Keeps which page of the gallery is central, and so comes first (e.g. when its content is
 * loaded); told before the scroll listeners hear of the change.
 */
@GalleryScope
class NewPagerScrollPriorityDirector @Inject constructor() {

    var centralPage: Int = -1
        private set

    fun onCentralPageChanged(previousCentralPage: Int, currentCentralPage: Int) {
        centralPage = currentCentralPage
    }

    fun isPriorityPage(position: Int): Boolean = position == centralPage
}

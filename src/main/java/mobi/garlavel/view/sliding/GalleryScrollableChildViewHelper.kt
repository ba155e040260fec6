package mobi.garlavel.view.sliding

import javax.inject.Inject

/**
 * The scrollable-view helper of the gallery's sliding panels.
 */
class GalleryScrollableChildViewHelper @Inject constructor() : ScrollableChildViewHelper()

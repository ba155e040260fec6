package mobi.garlavel.gallery_new.extraElements.criterions

import javax.inject.Inject

import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewMenuGalleryFragment

/**
 * Tells whether the new gallery shows extra elements between its content: only the menu feeds
 * (featured, collective, subscriptions, recommended) do; mono, user, comments and viewed
 * galleries don't.
 */
class ExtraElementsNewGalleryCriterion @Inject constructor(
    private val galleryFragment: NewGalleryFragment
) {

    val isGalleryHaveExtraElements: Boolean
        get() = galleryFragment is NewMenuGalleryFragment
}

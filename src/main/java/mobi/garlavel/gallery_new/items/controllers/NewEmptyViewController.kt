package mobi.garlavel.gallery_new.items.controllers

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener

/**
 * The item of a view type the new gallery has no item for: it shows nothing.
 */
class NewEmptyViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    override fun getLayoutId(): Int = R.layout.gallery_old_empty
}

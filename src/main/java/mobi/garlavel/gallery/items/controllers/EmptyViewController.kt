package mobi.garlavel.gallery.items.controllers

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.GalleryFragment
import mobi.garlavel.gallery.GalleryViewItemEventListener

/**
 * The page of an item the older gallery has no page for: it shows nothing.
 */
class EmptyViewController @Inject constructor(
    galleryViewItemEventListener: GalleryViewItemEventListener,
    galleryFragment: GalleryFragment,
    activity: FragmentActivity
) : GalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    override fun getLayoutId(): Int = R.layout.gallery_old_empty
}

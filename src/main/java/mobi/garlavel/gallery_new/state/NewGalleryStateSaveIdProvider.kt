/*
 * Builds the key that a gallery's saved state is stored under, choosing the format by whether the
 * fragment is a menu gallery.
 */
package mobi.garlavel.gallery_new.state

import android.annotation.SuppressLint
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.gallery.MenuGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewMenuGalleryFragment

/** The id a gallery's saved state goes under; the older gallery's screens (GalleryModule) give their own fragment. */
class NewGalleryStateSaveIdProvider(
    private val galleryFragment: BaseFragment
) {
    @Inject
    constructor(galleryFragment: NewGalleryFragment) : this(galleryFragment as BaseFragment)

    /**
     * Both the new and the older menu gallery classes count as menu galleries.
     */
    private val isMenuGallery: Boolean
        get() = galleryFragment is NewMenuGalleryFragment || galleryFragment is MenuGalleryFragment

    /**
     * Menu galleries key by the activity's persistent id followed by the fragment class name, e.g.
     * 7 and NewMenuGalleryFragment give "7NewMenuGalleryFragment"; other galleries use the
     * fragment's own persistent id as a string.
     */
    @get:SuppressLint("DefaultLocale")
    val saveId: String
        get() = if (isMenuGallery) String.format(
            "%d%s",
            galleryFragment.baseActivity.persistentId,
            galleryFragment.javaClass.simpleName
        )
        else galleryFragment.getPersistentId().toString()
}

package mobi.garlavel.gallery_new.state

import android.annotation.SuppressLint
import javax.inject.Inject
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewMenuGalleryFragment

class NewGalleryStateSaveIdProvider @Inject constructor(
    private val galleryFragment: NewGalleryFragment
) {
    private val isMenuGallery: Boolean
        get() = galleryFragment is NewMenuGalleryFragment

    /**
     * Menu galleries use the activity persistentId plus the class name; id 42 gives
     * "42NewMenuGalleryFragment".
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

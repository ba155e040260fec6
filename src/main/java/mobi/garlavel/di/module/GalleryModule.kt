package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.gallery.GalleryFragment

/**
 * Bindings of one older gallery screen: the fragment that GalleryComponent injects.
 */
@Module
class GalleryModule(private val galleryFragment: GalleryFragment) {

    @Provides
    fun provideGalleryFragment(): GalleryFragment {
        return galleryFragment
    }
}

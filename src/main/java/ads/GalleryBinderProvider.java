package ads;

import gallerybinding.GalleryBinder;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import voting.GalleryVote;

public final class GalleryBinderProvider implements yz.c_2<GalleryBinder> {

    /**
     * The NewGalleryFragment provider is passed on unresolved, and get() is not called here.
     */
    public static GalleryBinder provideGalleryBinder(PresentationModule module, GalleryVote galleryVote, xz.a_2<NewGalleryFragment> provider) {
        return yz.e_2.d(module.provideGalleryBinder(galleryVote, provider));
    }
}

package ads;

import gallerystate.GalleryStateController;
import gallerystate.GalleryStateStore;
import mobi.garlavel.gallery_new.GalleryBinderHolder;

public final class GalleryProvider implements yz.c_2<GalleryStateController> {

    /**
     * Both the store and the binder holder are passed as xz.a_2, and neither get() is called here.
     */
    public static GalleryStateController provideGallery(
            PresentationModule module,
            xz.a_2<GalleryStateStore> stateStore,
            xz.a_2<GalleryBinderHolder> binderHolder
    ) {
        return yz.e_2.d(module.provideGallery(stateStore, binderHolder));
    }
}

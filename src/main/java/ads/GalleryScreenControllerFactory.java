package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallerycontent.GalleryContentController;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import gallerylayout.GalleryLayoutManager;
import gallerylayout.GalleryPagerController;
import galleryscreen.GalleryScreenController;
import galleryscreen.GalleryScreenState;
import gallerytracking.TrackingInfoProvider;
import status.StatusSink;

/**
 * Takes seven resolved collaborators and no a_2 wrappers, so each must already be built when this
 * runs.
 */
public final class GalleryScreenControllerFactory implements Factory<GalleryScreenController> {
    /**
     * Order must match createGalleryScreenController, since every argument is passed positionally.
     */
    public static GalleryScreenController provideGalleryScreenController(ScreenModule module, GalleryContentController galleryContentController, GalleryLayoutManager galleryLayoutManager, GalleryScreenState galleryScreenState, GalleryItemsProvider galleryItemsProvider, StatusSink statusSink, GalleryPagerController galleryPagerController, TrackingInfoProvider trackingInfoProvider) {
        return Preconditions.d(module.createGalleryScreenController(galleryContentController, galleryLayoutManager, galleryScreenState, galleryItemsProvider, statusSink, galleryPagerController, trackingInfoProvider));
    }
}

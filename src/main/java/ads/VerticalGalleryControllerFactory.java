package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.gallery.item.GalleryDataSource;
import galleryitems.GalleryItemsStorage;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import verticalgallery.VerticalGalleryController;
import xz.a_2;

/**
 * The vertical feed criterion arrives resolved, while the gallery data source and items storage
 * stay a_2 wrappers and are not obtained in this method.
 */
public final class VerticalGalleryControllerFactory implements Factory<VerticalGalleryController> {
    public static VerticalGalleryController provideVerticalGalleryController(PresentationModule module, VerticalFeedCriterion verticalFeedCriterion, a_2<GalleryDataSource> galleryDataSourceProvider, a_2<GalleryItemsStorage> galleryItemsStorageProvider) {
        return Preconditions.d(module.createVerticalGalleryController(verticalFeedCriterion, galleryDataSourceProvider, galleryItemsStorageProvider));
    }
}

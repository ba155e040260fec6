/*
 * Builds the VerticalGalleryController through PresentationModule.createVerticalGalleryController
 * from the vertical feed criterion and two deferred inputs, the gallery data source and the items
 * storage. Each get() resolves the criterion and then creates the two wrappers; the controller
 * decides whether those providers ever run, each at most once per wrapper. No state is kept here.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.gallery.item.GalleryDataSource;
import galleryitems.GalleryItemsStorage;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import verticalgallery.VerticalGalleryController;
import dagger.Lazy;

/**
 * The vertical feed criterion arrives resolved, while the gallery data source and items storage
 * stay Lazy wrappers and are not obtained in this method.
 */
public final class VerticalGalleryControllerFactory implements Factory<VerticalGalleryController> {
    private final PresentationModule module;
    private final javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    /**
     * Wrapped per get(); memoization lives in the wrapper handed to the controller, not in this
     * factory.
     */
    private final javax.inject.Provider<GalleryDataSource> galleryDataSourceProvider;
    private final javax.inject.Provider<GalleryItemsStorage> galleryItemsStorageProvider;

    public VerticalGalleryControllerFactory(PresentationModule module, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<GalleryDataSource> galleryDataSourceProvider, javax.inject.Provider<GalleryItemsStorage> galleryItemsStorageProvider) {
        this.module = module;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.galleryDataSourceProvider = galleryDataSourceProvider;
        this.galleryItemsStorageProvider = galleryItemsStorageProvider;
    }

    @Override
    public VerticalGalleryController get() {
        // Only verticalFeedCriterionProvider runs during this line; if it throws, no wrapper is
        // created.
        return provideVerticalGalleryController(module, verticalFeedCriterionProvider.get(), dagger.internal.DoubleCheck.lazy(galleryDataSourceProvider), dagger.internal.DoubleCheck.lazy(galleryItemsStorageProvider));
    }

    /**
     * Same four arguments as the constructor in the same order; the Provider types differ, so a
     * swap fails to compile.
     */
    public static VerticalGalleryControllerFactory create(PresentationModule module, javax.inject.Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, javax.inject.Provider<GalleryDataSource> galleryDataSourceProvider, javax.inject.Provider<GalleryItemsStorage> galleryItemsStorageProvider) {
        return new VerticalGalleryControllerFactory(module, verticalFeedCriterionProvider, galleryDataSourceProvider, galleryItemsStorageProvider);
    }

    public static VerticalGalleryController provideVerticalGalleryController(PresentationModule module, VerticalFeedCriterion verticalFeedCriterion, Lazy<GalleryDataSource> galleryDataSourceProvider, Lazy<GalleryItemsStorage> galleryItemsStorageProvider) {
        // A null from the module becomes NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createVerticalGalleryController(verticalFeedCriterion, galleryDataSourceProvider, galleryItemsStorageProvider));
    }
}

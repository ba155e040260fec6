/*
 * Binds GalleryContentTracker to whatever AppModule.bindGalleryContentTracker returns for a
 * GalleryContentTrackerImpl, resolved from controllerProvider on each get().
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.gallery.tracking.GalleryContentTracker;
import gallerytracker.GalleryContentTrackerImpl;

public final class GalleryContentTrackerFactory implements Factory<GalleryContentTracker> {
    private final AppModule module;
    private final javax.inject.Provider<GalleryContentTrackerImpl> controllerProvider;

    public GalleryContentTrackerFactory(AppModule module, javax.inject.Provider<GalleryContentTrackerImpl> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public GalleryContentTracker get() {
        // Each call fetches the implementation again; any sharing comes from that provider's
        // scope.
        return provideGalleryContentTracker(module, controllerProvider.get());
    }

    public static GalleryContentTrackerFactory create(AppModule module, javax.inject.Provider<GalleryContentTrackerImpl> controllerProvider) {
        return new GalleryContentTrackerFactory(module, controllerProvider);
    }

    /**
     * Static, so a caller holding an implementation can bind it directly; a null from the module
     * raises NullPointerException.
     */
    public static GalleryContentTracker provideGalleryContentTracker(AppModule module, GalleryContentTrackerImpl controller) {
        return Preconditions.checkNotNullFromProvides(module.bindGalleryContentTracker(controller));
    }
}

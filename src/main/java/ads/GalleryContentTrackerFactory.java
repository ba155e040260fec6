package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.gallery.tracking.GalleryContentTracker;
import gallerytracker.GalleryContentTrackerImpl;

/**
 * Exposes GalleryContentTrackerImpl under the GalleryContentTracker interface via the module's
 * bind method.
 */
public final class GalleryContentTrackerFactory implements Factory<GalleryContentTracker> {
    public static GalleryContentTracker provideGalleryContentTracker(AppModule module, GalleryContentTrackerImpl controller) {
        return Preconditions.d(module.bindGalleryContentTracker(controller));
    }
}

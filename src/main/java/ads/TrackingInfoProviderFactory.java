/*
 * Builds a TrackingInfoProvider through PresentationModule from the GalleryFragmentHolder resolved
 * on each get(). CommentsTrackingInfoProviderFactory produces the same type from comments tracking
 * info through CommentsModule, so the two differ in both input and module.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallerytracking.TrackingInfoProvider;
import mobi.garlavel.gallery_new.GalleryFragmentHolder;

public final class TrackingInfoProviderFactory implements Factory<TrackingInfoProvider> {
    private final PresentationModule module;
    private final javax.inject.Provider<GalleryFragmentHolder> galleryFragmentHolderProvider;

    public TrackingInfoProviderFactory(PresentationModule module, javax.inject.Provider<GalleryFragmentHolder> galleryFragmentHolderProvider) {
        this.module = module;
        this.galleryFragmentHolderProvider = galleryFragmentHolderProvider;
    }

    @Override
    public TrackingInfoProvider get() {
        // The holder is requested on every call, and this class keeps no reference to it.
        return provideTrackingInfoProvider(module, galleryFragmentHolderProvider.get());
    }

    public static TrackingInfoProviderFactory create(PresentationModule module, javax.inject.Provider<GalleryFragmentHolder> galleryFragmentHolderProvider) {
        return new TrackingInfoProviderFactory(module, galleryFragmentHolderProvider);
    }

    public static TrackingInfoProvider provideTrackingInfoProvider(PresentationModule module, GalleryFragmentHolder galleryFragmentHolder) {
        // A null from createTrackingInfoProvider raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createTrackingInfoProvider(galleryFragmentHolder));
    }
}

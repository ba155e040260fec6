package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallerytracking.TrackingInfoProvider;
import mobi.garlavel.gallery_new.GalleryFragmentHolder;

/**
 * Gallery TrackingInfoProvider built from GalleryFragmentHolder;
 * CommentsTrackingInfoProviderFactory supplies the comments variant of the same type.
 */
public final class TrackingInfoProviderFactory implements Factory<TrackingInfoProvider> {
    public static TrackingInfoProvider provideTrackingInfoProvider(PresentationModule module, GalleryFragmentHolder galleryFragmentHolder) {
        return Preconditions.d(module.createTrackingInfoProvider(galleryFragmentHolder));
    }
}

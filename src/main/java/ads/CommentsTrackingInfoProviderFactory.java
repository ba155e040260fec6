package ads;

import comments.NewCommentsTrackingInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallerytracking.TrackingInfoProvider;

/**
 * Comments TrackingInfoProvider built from NewCommentsTrackingInfo; TrackingInfoProviderFactory
 * builds the gallery variant of the same type.
 */
public final class CommentsTrackingInfoProviderFactory implements Factory<TrackingInfoProvider> {
    public static TrackingInfoProvider provideCommentsTrackingInfoProvider(CommentsModule module, NewCommentsTrackingInfo newCommentsTrackingInfo) {
        return Preconditions.d(module.createTrackingInfoProvider(newCommentsTrackingInfo));
    }
}

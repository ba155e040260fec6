/*
 * Produces a TrackingInfoProvider from NewCommentsTrackingInfo through CommentsModule, giving the
 * comments side the same TrackingInfoProvider type that TrackingInfoProviderFactory builds from a
 * gallery fragment holder. The input is resolved each time get() runs, and nothing is retained.
 */
package ads;

import comments.NewCommentsTrackingInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gallerytracking.TrackingInfoProvider;

public final class CommentsTrackingInfoProviderFactory implements Factory<TrackingInfoProvider> {
    private final CommentsModule module;
    private final javax.inject.Provider<NewCommentsTrackingInfo> newCommentsTrackingInfoProvider;

    public CommentsTrackingInfoProviderFactory(CommentsModule module, javax.inject.Provider<NewCommentsTrackingInfo> newCommentsTrackingInfoProvider) {
        this.module = module;
        this.newCommentsTrackingInfoProvider = newCommentsTrackingInfoProvider;
    }

    @Override
    public TrackingInfoProvider get() {
        return provideCommentsTrackingInfoProvider(module, newCommentsTrackingInfoProvider.get());
    }

    public static CommentsTrackingInfoProviderFactory create(CommentsModule module, javax.inject.Provider<NewCommentsTrackingInfo> newCommentsTrackingInfoProvider) {
        return new CommentsTrackingInfoProviderFactory(module, newCommentsTrackingInfoProvider);
    }

    public static TrackingInfoProvider provideCommentsTrackingInfoProvider(CommentsModule module, NewCommentsTrackingInfo newCommentsTrackingInfo) {
        // The module method is createTrackingInfoProvider even though this static method carries a
        // Comments prefix; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createTrackingInfoProvider(newCommentsTrackingInfo));
    }
}

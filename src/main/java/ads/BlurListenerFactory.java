/*
 * Builds a BlurListener through FragmentModule from two boolean flags and a profile criterion. The
 * flags are read from their providers on each get(), while the criterion is deferred behind a
 * Lazy, so it is requested only if the listener asks for it.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.profile.BlurListener;
import profile.ProfileCriterion;
import dagger.Lazy;

public final class BlurListenerFactory implements Factory<BlurListener> {
    private final FragmentModule module;
    /**
     * Both flag providers yield boxed Boolean values that get() unboxes; a null from either throws
     * NullPointerException before the module is called.
     */
    private final javax.inject.Provider<Boolean> isFollowProvider;
    private final javax.inject.Provider<Boolean> hideUserImageAndDescriptionProvider;
    private final javax.inject.Provider<ProfileCriterion> profileCriterionProvider;

    public BlurListenerFactory(FragmentModule module, javax.inject.Provider<Boolean> isFollowProvider, javax.inject.Provider<Boolean> hideUserImageAndDescriptionProvider, javax.inject.Provider<ProfileCriterion> profileCriterionProvider) {
        this.module = module;
        this.isFollowProvider = isFollowProvider;
        this.hideUserImageAndDescriptionProvider = hideUserImageAndDescriptionProvider;
        this.profileCriterionProvider = profileCriterionProvider;
    }

    @Override
    public BlurListener get() {
        // isFollow and hideUserImageAndDescription are adjacent and share a type, so swapping them
        // here would still compile and silently give the module each value in the other's place.
        return provideBlurListener(module, isFollowProvider.get(), hideUserImageAndDescriptionProvider.get(), dagger.internal.DoubleCheck.lazy(profileCriterionProvider));
    }

    public static BlurListenerFactory create(FragmentModule module, javax.inject.Provider<Boolean> isFollowProvider, javax.inject.Provider<Boolean> hideUserImageAndDescriptionProvider, javax.inject.Provider<ProfileCriterion> profileCriterionProvider) {
        return new BlurListenerFactory(module, isFollowProvider, hideUserImageAndDescriptionProvider, profileCriterionProvider);
    }

    public static BlurListener provideBlurListener(FragmentModule module, boolean isFollow, boolean hideUserImageAndDescription, Lazy<ProfileCriterion> profileCriterion) {
        return Preconditions.checkNotNullFromProvides(module.createBlurListener(isFollow, hideUserImageAndDescription, profileCriterion));
    }
}

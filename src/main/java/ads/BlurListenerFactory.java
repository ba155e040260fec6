package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.profile.BlurListener;
import profile.ProfileCriterion;
import xz.a_2;

public final class BlurListenerFactory implements Factory<BlurListener> {
    /**
     * isFollow and hideUserImageAndDescription are adjacent booleans, so swapping them still
     * compiles; ProfileCriterion stays wrapped.
     */
    public static BlurListener provideBlurListener(FragmentModule module, boolean isFollow, boolean hideUserImageAndDescription, a_2<ProfileCriterion> profileCriterion) {
        return Preconditions.d(module.createBlurListener(isFollow, hideUserImageAndDescription, profileCriterion));
    }
}

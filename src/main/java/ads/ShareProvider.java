/*
 * Supplies AppRouter with no inputs: get() returns RouterHolder.INSTANCE.getRouter() and throws
 * NullPointerException if it is null.
 */
package ads;

import app.navigation.AppRouter;

public final class ShareProvider implements dagger.internal.Factory<AppRouter> {
    public ShareProvider() {
    }

    @Override
    public AppRouter get() {
        return provideShare();
    }

    public static ShareProvider create() {
        return new ShareProvider();
    }


    public static AppRouter provideShare() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RouterHolder.INSTANCE.getRouter());
    }
}

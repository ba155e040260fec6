/*
 * Produces RouterController: get() resolves an AppRouter and passes it to
 * RouterHolder.INSTANCE.createRouterController, rejecting a null result.
 */
package ads;

import app.navigation.AppRouter;
import routing.RouterController;

public final class ShareStateProvider implements dagger.internal.Factory<RouterController> {
    private final javax.inject.Provider<AppRouter> shareProvider;

    public ShareStateProvider(javax.inject.Provider<AppRouter> shareProvider) {
        this.shareProvider = shareProvider;
    }

    @Override
    public RouterController get() {
        // The router is fetched on each call, so each new controller is built from whichever
        // AppRouter the graph binds then.
        return provideShareState(shareProvider.get());
    }

    public static ShareStateProvider create(javax.inject.Provider<AppRouter> shareProvider) {
        return new ShareStateProvider(shareProvider);
    }


    public static RouterController provideShareState(AppRouter share) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RouterHolder.INSTANCE.createRouterController(share));
    }
}

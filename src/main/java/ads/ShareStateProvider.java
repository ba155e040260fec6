package ads;

import app.navigation.AppRouter;
import routing.RouterController;

public final class ShareStateProvider implements yz.c_2<RouterController> {

    /**
     * RouterHolder creates the router controller from the given AppRouter.
     */
    public static RouterController provideShareState(AppRouter share) {
        return yz.e_2.d(RouterHolder.INSTANCE.createRouterController(share));
    }
}

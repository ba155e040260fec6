package ads;

import app.navigation.AppRouter;

public final class ShareProvider implements yz.c_2<AppRouter> {

    /**
     * Returns the AppRouter held by the RouterHolder singleton and takes no arguments.
     */
    public static AppRouter provideShare() {
        return yz.e_2.d(RouterHolder.INSTANCE.getRouter());
    }
}

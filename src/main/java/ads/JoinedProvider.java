package ads;

import navigator.Navigator;

public final class JoinedProvider implements yz.c_2<Navigator> {

    /**
     * Reads the navigator from the RouterHolder singleton and takes no arguments.
     */
    public static Navigator provideJoined() {
        return yz.e_2.d(RouterHolder.INSTANCE.getNavigation());
    }
}

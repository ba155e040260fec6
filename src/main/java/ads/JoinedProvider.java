/*
 * Supplies Navigator with no inputs: get() returns RouterHolder.INSTANCE.getNavigation() and
 * throws NullPointerException if it is null.
 */
package ads;

import navigator.Navigator;

public final class JoinedProvider implements dagger.internal.Factory<Navigator> {
    public JoinedProvider() {
    }

    @Override
    public Navigator get() {
        return provideJoined();
    }

    public static JoinedProvider create() {
        return new JoinedProvider();
    }


    public static Navigator provideJoined() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RouterHolder.INSTANCE.getNavigation());
    }
}

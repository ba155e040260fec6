/*
 * Supplies FirstStartLifecycleStartup.Init objects for Dagger. Init takes no dependencies, so the
 * factory holds no state and create() returns one shared instance.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class FirstStartLifecycleStartup_Init_Factory implements Factory<FirstStartLifecycleStartup.Init> {
    @Override
    public FirstStartLifecycleStartup.Init get() {
        return newInstance();
    }

    public static FirstStartLifecycleStartup_Init_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirstStartLifecycleStartup.Init newInstance() {
        return new FirstStartLifecycleStartup.Init();
    }

    /**
     * The holder defers building the shared factory until create() first reads INSTANCE; class
     * initialization ensures this happens once.
     */
    private static final class InstanceHolder {
        private static final FirstStartLifecycleStartup_Init_Factory INSTANCE = new FirstStartLifecycleStartup_Init_Factory();
    }
}

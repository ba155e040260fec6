/*
 * Supplies a Lifecycle from ActivityModule.provideLifecycle. Every get() repeats the module call
 * and throws NullPointerException on null.
 */
package ads;

import androidx.lifecycle.Lifecycle;

public final class LifecycleProvider implements dagger.internal.Factory<Lifecycle> {
    private final ActivityModule module;

    public LifecycleProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Lifecycle get() {
        return provideLifecycle(module);
    }

    /**
     * Only the module is stored.
     */
    public static LifecycleProvider create(ActivityModule module) {
        return new LifecycleProvider(module);
    }


    public static Lifecycle provideLifecycle(ActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLifecycle());
    }
}

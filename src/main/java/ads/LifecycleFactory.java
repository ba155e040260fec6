/*
 * Hands out a Lifecycle by calling ActivityModule once per get(), storing nothing but the module.
 */
package ads;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Lifecycle binding comes from ActivityModule.provideLifecycleOwner.
 */
public final class LifecycleFactory implements Factory<Lifecycle> {
    private final ActivityModule module;

    public LifecycleFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Lifecycle get() {
        return provideLifecycle(module);
    }

    public static LifecycleFactory create(ActivityModule module) {
        return new LifecycleFactory(module);
    }

    public static Lifecycle provideLifecycle(ActivityModule module) {
        // The module method's return value is used directly as the Lifecycle; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideLifecycleOwner());
    }
}

/*
 * Supplies a Lifecycle from FragmentModule.getLifecycle(), which is the lifecycle of the fragment
 * the module holds, and throws NullPointerException if it is null.
 */
package ads;

import androidx.lifecycle.Lifecycle;

public final class ParentLifecycleProvider implements dagger.internal.Factory<Lifecycle> {
    private final FragmentModule module;

    public ParentLifecycleProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Lifecycle get() {
        return provideParentLifecycle(module);
    }

    /**
     * Stores the module only.
     */
    public static ParentLifecycleProvider create(FragmentModule module) {
        return new ParentLifecycleProvider(module);
    }


    public static Lifecycle provideParentLifecycle(FragmentModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getLifecycle());
    }
}

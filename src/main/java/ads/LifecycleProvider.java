package ads;

import androidx.lifecycle.Lifecycle;

public final class LifecycleProvider implements yz.c_2<Lifecycle> {

    /**
     * This Lifecycle comes from ActivityModule, not from the fragment-scoped
     * FragmentModule.getLifecycle.
     */
    public static Lifecycle provideLifecycle(ActivityModule module) {
        return yz.e_2.d(module.provideLifecycle());
    }
}

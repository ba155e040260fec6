package ads;

import androidx.lifecycle.Lifecycle;

public final class ParentLifecycleProvider implements yz.c_2<Lifecycle> {

    /**
     * Despite the name, this returns the module fragment's own lifecycle, not its parent's.
     */
    public static Lifecycle provideParentLifecycle(FragmentModule module) {
        return yz.e_2.d(module.getLifecycle());
    }
}

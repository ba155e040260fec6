package ads;

import androidx.lifecycle.o_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The o_2 binding comes from ActivityModule.provideLifecycleOwner.
 */
public final class LifecycleFactory implements Factory<o_2> {
    public static o_2 provideLifecycle(ActivityModule module) {
        return Preconditions.d(module.provideLifecycleOwner());
    }
}

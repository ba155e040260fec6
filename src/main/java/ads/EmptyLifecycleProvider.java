/*
 * Supplies a Lifecycle with no inputs: every get() calls the static
 * AppModule.provideEmptyLifecycle and throws NullPointerException on null.
 */
package ads;

import androidx.lifecycle.Lifecycle;

public final class EmptyLifecycleProvider implements dagger.internal.Factory<Lifecycle> {
    public EmptyLifecycleProvider() {
    }

    @Override
    public Lifecycle get() {
        return provideEmptyLifecycle();
    }

    /**
     * No state to hold, so this is a plain constructor call.
     */
    public static EmptyLifecycleProvider create() {
        return new EmptyLifecycleProvider();
    }


    public static Lifecycle provideEmptyLifecycle() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideEmptyLifecycle());
    }
}

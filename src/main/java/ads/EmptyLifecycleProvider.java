package ads;

import androidx.lifecycle.Lifecycle;

public final class EmptyLifecycleProvider implements yz.c_2<Lifecycle> {

    public static Lifecycle provideEmptyLifecycle() {
        // Static AppModule method with no inputs, separate from the activity and fragment
        // lifecycles.
        return yz.e_2.d(AppModule.provideEmptyLifecycle());
    }
}

package ads;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import windowinsets.WindowInsetsProvider;

/**
 * The insets provider is derived from the given WindowManager through WindowModule.
 */
public final class WindowInsetsProviderFactory implements Factory<WindowInsetsProvider> {
    public static WindowInsetsProvider provideWindowInsetsProvider(WindowModule module, WindowManager manager) {
        return Preconditions.d(module.createWindowInsetsProvider(manager));
    }
}

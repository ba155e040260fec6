/*
 * Builds WindowInsetsProvider through WindowModule.createWindowInsetsProvider from an Android
 * WindowManager resolved on each get(); the factory stores only the module and that provider.
 */
package ads;

import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import windowinsets.WindowInsetsProvider;

public final class WindowInsetsProviderFactory implements Factory<WindowInsetsProvider> {
    private final WindowModule module;
    private final javax.inject.Provider<WindowManager> managerProvider;

    public WindowInsetsProviderFactory(WindowModule module, javax.inject.Provider<WindowManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public WindowInsetsProvider get() {
        // The WindowManager is requested on every call, so this class never holds one between
        // calls.
        return provideWindowInsetsProvider(module, managerProvider.get());
    }

    public static WindowInsetsProviderFactory create(WindowModule module, javax.inject.Provider<WindowManager> managerProvider) {
        return new WindowInsetsProviderFactory(module, managerProvider);
    }

    public static WindowInsetsProvider provideWindowInsetsProvider(WindowModule module, WindowManager manager) {
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createWindowInsetsProvider(manager));
    }
}

/*
 * Supplies the platform WindowManager: each get() resolves a Context and asks
 * SystemServicesModule.provideWindowManager for the service.
 */
package ads;

import mobi.garlavel.di.module.SystemServicesModule;
import android.content.Context;
import android.view.WindowManager;

public final class WindowManagerProvider implements dagger.internal.Factory<WindowManager> {
    private final SystemServicesModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public WindowManagerProvider(SystemServicesModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WindowManager get() {
        // The Context is fetched on every call, so the manager comes from whichever Context the
        // graph binds at that moment.
        return provideWindowManager(module, contextProvider.get());
    }

    public static WindowManagerProvider create(SystemServicesModule module, javax.inject.Provider<Context> contextProvider) {
        return new WindowManagerProvider(module, contextProvider);
    }


    public static WindowManager provideWindowManager(SystemServicesModule module, Context context) {
        // A null service from the module raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWindowManager(context));
    }
}

/*
 * Supplies the Android InputMethodManager: get() resolves a Context and asks
 * SystemServicesModule.provideInputMethodManager for the service, rejecting null with
 * NullPointerException.
 */
package ads;

import mobi.garlavel.di.module.SystemServicesModule;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodManagerProvider implements dagger.internal.Factory<InputMethodManager> {
    private final SystemServicesModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public InputMethodManagerProvider(SystemServicesModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public InputMethodManager get() {
        // The Context is fetched on each call, so the manager comes from whichever Context the
        // graph binds.
        return provideInputMethodManager(module, contextProvider.get());
    }

    /**
     * Stores the module and the Provider only.
     */
    public static InputMethodManagerProvider create(SystemServicesModule module, javax.inject.Provider<Context> contextProvider) {
        return new InputMethodManagerProvider(module, contextProvider);
    }


    public static InputMethodManager provideInputMethodManager(SystemServicesModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInputMethodManager(context));
    }
}

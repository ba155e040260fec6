/*
 * Hands out a ViewModelStore, not an owner object, by calling the AppModule method on every get()
 * and caching nothing.
 */
package ads;

import androidx.lifecycle.ViewModelStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The ViewModelStore binding is supplied by AppModule.provideViewModelStore.
 */
public final class ViewModelStoreOwnerFactory implements Factory<ViewModelStore> {
    private final AppModule module;

    public ViewModelStoreOwnerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ViewModelStore get() {
        return provideViewModelStoreOwner(module);
    }

    public static ViewModelStoreOwnerFactory create(AppModule module) {
        return new ViewModelStoreOwnerFactory(module);
    }

    /**
     * Static form needing only the module; a null store raises NullPointerException.
     */
    public static ViewModelStore provideViewModelStoreOwner(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelStore());
    }
}

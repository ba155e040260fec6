package ads;

import androidx.lifecycle.t0_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The t0_2 binding is supplied by AppModule.provideViewModelStore.
 */
public final class ViewModelStoreOwnerFactory implements Factory<t0_2> {
    public static t0_2 provideViewModelStoreOwner(AppModule module) {
        return Preconditions.d(module.provideViewModelStore());
    }
}

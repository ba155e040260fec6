/*
 * Binds StateHolder to what FragmentModule.bindStateHolder returns for a StateHolderImpl fetched
 * from its provider on each get(), so consumers depend on the interface while the module maps the
 * implementation.
 */
package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import state.StateHolder;
import state.StateHolderImpl;

public final class StateHolderFactory implements Factory<StateHolder> {
    private final FragmentModule module;
    private final javax.inject.Provider<StateHolderImpl> stateHolderProvider;

    public StateHolderFactory(FragmentModule module, javax.inject.Provider<StateHolderImpl> stateHolderProvider) {
        this.module = module;
        this.stateHolderProvider = stateHolderProvider;
    }

    @Override
    public StateHolder get() {
        // The implementation is requested on every call; reuse depends on its provider's scope.
        return provideStateHolder(module, stateHolderProvider.get());
    }

    public static StateHolderFactory create(FragmentModule module, javax.inject.Provider<StateHolderImpl> stateHolderProvider) {
        return new StateHolderFactory(module, stateHolderProvider);
    }

    public static StateHolder provideStateHolder(FragmentModule module, StateHolderImpl stateHolder) {
        // A null from bindStateHolder raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.bindStateHolder(stateHolder));
    }
}

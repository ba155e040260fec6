package ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import state.StateHolder;
import state.StateHolderImpl;

/**
 * Exposes StateHolderImpl as the StateHolder interface through FragmentModule.bindStateHolder.
 */
public final class StateHolderFactory implements Factory<StateHolder> {
    public static StateHolder provideStateHolder(FragmentModule module, StateHolderImpl stateHolder) {
        return Preconditions.d(module.bindStateHolder(stateHolder));
    }
}

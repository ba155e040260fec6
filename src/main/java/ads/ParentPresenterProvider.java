/*
 * Binds ParentPresenter: get() resolves a DefaultParentPresenter and returns it through
 * FragmentModule.bindPresenter, which hands back the same object.
 */
package ads;

import presenters.DefaultParentPresenter;
import presenters.ParentPresenter;

public final class ParentPresenterProvider implements dagger.internal.Factory<ParentPresenter> {
    private final FragmentModule module;
    private final javax.inject.Provider<DefaultParentPresenter> presenterProvider;

    public ParentPresenterProvider(FragmentModule module, javax.inject.Provider<DefaultParentPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ParentPresenter get() {
        // The presenter Provider is called on every get(), so any sharing depends on how
        // DefaultParentPresenter is bound.
        return provideParentPresenter(module, presenterProvider.get());
    }

    public static ParentPresenterProvider create(FragmentModule module, javax.inject.Provider<DefaultParentPresenter> presenterProvider) {
        return new ParentPresenterProvider(module, presenterProvider);
    }


    public static ParentPresenter provideParentPresenter(FragmentModule module, DefaultParentPresenter presenter) {
        // A null presenter raises NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.bindPresenter(presenter));
    }
}

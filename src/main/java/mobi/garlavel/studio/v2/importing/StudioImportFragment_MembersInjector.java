/*
 * Sets the presenter field of StudioImportFragment with Dagger. injectMembers takes one
 * StudioImportPresenter from the stored provider and hands it to the static setter, which writes
 * the field directly.
 */
package mobi.garlavel.studio.v2.importing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.importing.presenter.StudioImportPresenter;

@DaggerGenerated
public final class StudioImportFragment_MembersInjector implements MembersInjector<StudioImportFragment> {
    /**
     * Called once per injectMembers call. Whether repeated injections share one presenter depends
     * on how the binding behind this provider is scoped.
     */
    private final Provider<StudioImportPresenter> studioImportPresenterProvider;

    public StudioImportFragment_MembersInjector(Provider<StudioImportPresenter> studioImportPresenterProvider) {
        this.studioImportPresenterProvider = studioImportPresenterProvider;
    }

    public static MembersInjector<StudioImportFragment> create(
            Provider<StudioImportPresenter> studioImportPresenterProvider) {
        return new StudioImportFragment_MembersInjector(studioImportPresenterProvider);
    }

    @Override
    public void injectMembers(StudioImportFragment instance) {
        injectStudioImportPresenter(instance, studioImportPresenterProvider.get());
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.importing.StudioImportFragment.studioImportPresenter")
    public static void injectStudioImportPresenter(StudioImportFragment instance,
            StudioImportPresenter studioImportPresenter) {
        // Assigns the field directly, so that field cannot be private. Code that already holds a
        // presenter can call this without a provider.
        instance.studioImportPresenter = studioImportPresenter;
    }
}

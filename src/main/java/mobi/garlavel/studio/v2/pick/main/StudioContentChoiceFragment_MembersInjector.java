/*
 * Fills a StudioContentChoiceFragment with nine dependencies: a toolbar controller, a fragment
 * view states holder, and seven presenters covering the toolbar, storage content, storage tiles,
 * URL content, folders, filter and onboarding. injectMembers writes the two toolbar base fields
 * through NewToolbarFragment_MembersInjector first, then the seven presenter fields through static
 * setters in this class. Every provider is called eagerly, once per injectMembers call, so all
 * nine fields are set when it returns. The onboarding presenter is typed only as Presenter and is
 * told apart by the @OnboardingPresenter qualifier.
 */
package mobi.garlavel.studio.v2.pick.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.arch.view.Presenter;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.studio.v2.onboarding.di.OnboardingPresenter;
import mobi.garlavel.studio.v2.pick.main.presenter.StudioContentChoiceToolbarPresenter;
import mobi.garlavel.studio.v2.pick.network.presenter.StudioContentFromUrlPresenter;
import mobi.garlavel.studio.v2.pick.storage.filter.presenter.StudioStorageFilterPresenter;
import mobi.garlavel.studio.v2.pick.storage.folders.presenter.StudioStorageFoldersPresenter;
import mobi.garlavel.studio.v2.pick.storage.main.presenter.StudioStorageContentPresenter;
import mobi.garlavel.studio.v2.pick.storage.tiles.presenter.StudioStorageContentTilesPresenter;

@DaggerGenerated
public final class StudioContentChoiceFragment_MembersInjector implements MembersInjector<StudioContentChoiceFragment> {
    /**
     * The first two providers feed fields of the toolbar base fragment and are applied through
     * that class's injector, not through setters here.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;

    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

    private final Provider<StudioContentChoiceToolbarPresenter> studioContentChoiceToolbarPresenterProvider;

    private final Provider<StudioStorageContentPresenter> studioStorageContentPresenterProvider;

    private final Provider<StudioStorageContentTilesPresenter> studioStorageContentTilesPresenterProvider;

    private final Provider<StudioContentFromUrlPresenter> studioContentFromUrlPresenterProvider;

    private final Provider<StudioStorageFoldersPresenter> studioStorageFoldersPresenterProvider;

    private final Provider<StudioStorageFilterPresenter> studioStorageFilterPresenterProvider;

    private final Provider<Presenter> studioOnboardingPresenterProvider;

    /**
     * Only stores the nine providers; none is called until injectMembers, so building the injector
     * creates no presenter.
     */
    public StudioContentChoiceFragment_MembersInjector(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<StudioContentChoiceToolbarPresenter> studioContentChoiceToolbarPresenterProvider,
            Provider<StudioStorageContentPresenter> studioStorageContentPresenterProvider,
            Provider<StudioStorageContentTilesPresenter> studioStorageContentTilesPresenterProvider,
            Provider<StudioContentFromUrlPresenter> studioContentFromUrlPresenterProvider,
            Provider<StudioStorageFoldersPresenter> studioStorageFoldersPresenterProvider,
            Provider<StudioStorageFilterPresenter> studioStorageFilterPresenterProvider,
            Provider<Presenter> studioOnboardingPresenterProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.studioContentChoiceToolbarPresenterProvider = studioContentChoiceToolbarPresenterProvider;
        this.studioStorageContentPresenterProvider = studioStorageContentPresenterProvider;
        this.studioStorageContentTilesPresenterProvider = studioStorageContentTilesPresenterProvider;
        this.studioContentFromUrlPresenterProvider = studioContentFromUrlPresenterProvider;
        this.studioStorageFoldersPresenterProvider = studioStorageFoldersPresenterProvider;
        this.studioStorageFilterPresenterProvider = studioStorageFilterPresenterProvider;
        this.studioOnboardingPresenterProvider = studioOnboardingPresenterProvider;
    }

    /**
     * Static counterpart of the constructor, with the same nine providers in the same order. The
     * type arguments differ, so swapping two presenter providers fails to compile, but the last
     * slot accepts any Provider<Presenter>, qualified or not.
     */
    public static MembersInjector<StudioContentChoiceFragment> create(
            Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<StudioContentChoiceToolbarPresenter> studioContentChoiceToolbarPresenterProvider,
            Provider<StudioStorageContentPresenter> studioStorageContentPresenterProvider,
            Provider<StudioStorageContentTilesPresenter> studioStorageContentTilesPresenterProvider,
            Provider<StudioContentFromUrlPresenter> studioContentFromUrlPresenterProvider,
            Provider<StudioStorageFoldersPresenter> studioStorageFoldersPresenterProvider,
            Provider<StudioStorageFilterPresenter> studioStorageFilterPresenterProvider,
            Provider<Presenter> studioOnboardingPresenterProvider) {
        return new StudioContentChoiceFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, studioContentChoiceToolbarPresenterProvider, studioStorageContentPresenterProvider, studioStorageContentTilesPresenterProvider, studioContentFromUrlPresenterProvider, studioStorageFoldersPresenterProvider, studioStorageFilterPresenterProvider, studioOnboardingPresenterProvider);
    }

    @Override
    public void injectMembers(StudioContentChoiceFragment instance) {
        // The toolbar base fields are set first, through NewToolbarFragment_MembersInjector, which
        // owns their setters. The presenter fields follow in declaration order.
        NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
        NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
        // Each get() returns what its binding supplies. If a presenter binding is scoped,
        // fragments injected within that scope share one presenter; otherwise each fragment gets
        // its own.
        injectStudioContentChoiceToolbarPresenter(instance, studioContentChoiceToolbarPresenterProvider.get());
        injectStudioStorageContentPresenter(instance, studioStorageContentPresenterProvider.get());
        injectStudioStorageContentTilesPresenter(instance, studioStorageContentTilesPresenterProvider.get());
        injectStudioContentFromUrlPresenter(instance, studioContentFromUrlPresenterProvider.get());
        // The setters only assign fields and do not depend on one another. The order matters only
        // for the sequence of provider calls, which counts if creating a binding has side effects.
        injectStudioStorageFoldersPresenter(instance, studioStorageFoldersPresenterProvider.get());
        injectStudioStorageFilterPresenter(instance, studioStorageFilterPresenterProvider.get());
        // Resolved eagerly like the rest, unlike a Lazy field, so the cost of building the
        // onboarding presenter is paid during injection.
        injectStudioOnboardingPresenter(instance, studioOnboardingPresenterProvider.get());
    }

    /**
     * Each setter assigns its field directly, so the target fields are at least package visible. A
     * caller with a value already in hand can set one field without building the injector.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment.studioContentChoiceToolbarPresenter")
    public static void injectStudioContentChoiceToolbarPresenter(
            StudioContentChoiceFragment instance,
            StudioContentChoiceToolbarPresenter studioContentChoiceToolbarPresenter) {
        instance.studioContentChoiceToolbarPresenter = studioContentChoiceToolbarPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment.studioStorageContentPresenter")
    public static void injectStudioStorageContentPresenter(StudioContentChoiceFragment instance,
            StudioStorageContentPresenter studioStorageContentPresenter) {
        instance.studioStorageContentPresenter = studioStorageContentPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment.studioStorageContentTilesPresenter")
    public static void injectStudioStorageContentTilesPresenter(
            StudioContentChoiceFragment instance,
            StudioStorageContentTilesPresenter studioStorageContentTilesPresenter) {
        instance.studioStorageContentTilesPresenter = studioStorageContentTilesPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment.studioContentFromUrlPresenter")
    public static void injectStudioContentFromUrlPresenter(StudioContentChoiceFragment instance,
            StudioContentFromUrlPresenter studioContentFromUrlPresenter) {
        instance.studioContentFromUrlPresenter = studioContentFromUrlPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment.studioStorageFoldersPresenter")
    public static void injectStudioStorageFoldersPresenter(StudioContentChoiceFragment instance,
            StudioStorageFoldersPresenter studioStorageFoldersPresenter) {
        instance.studioStorageFoldersPresenter = studioStorageFoldersPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment.studioStorageFilterPresenter")
    public static void injectStudioStorageFilterPresenter(StudioContentChoiceFragment instance,
            StudioStorageFilterPresenter studioStorageFilterPresenter) {
        instance.studioStorageFilterPresenter = studioStorageFilterPresenter;
    }

    /**
     * The qualifier repeated on the setter records which Presenter binding this field takes. The
     * setter itself accepts any Presenter and assigns it as given.
     */
    @OnboardingPresenter
    @InjectedFieldSignature("mobi.garlavel.studio.v2.pick.main.StudioContentChoiceFragment.studioOnboardingPresenter")
    public static void injectStudioOnboardingPresenter(StudioContentChoiceFragment instance,
            Presenter studioOnboardingPresenter) {
        instance.studioOnboardingPresenter = studioOnboardingPresenter;
    }
}

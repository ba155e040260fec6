/*
 * Fills a StudioActivityV2 with seven dependencies taken from the providers given to the
 * constructor or to create. injectMembers first sets the two base activity fields through that
 * class's injector, then the five fields of StudioActivityV2 itself, so every field is set by the
 * time it returns. Six values are obtained eagerly with Provider.get(). The auth view model is
 * handed over as a Lazy, so its provider runs only when the activity first asks for it.
 */
package mobi.garlavel.studio.v2.main;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.studio.ab.StudioCriterion;
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions;
import mobi.garlavel.studio.v2.main.viewmodel.StudioAuthViewModel;

/**
 * Injects StudioActivityV2, including two fields it inherits from the base activity. Those two are
 * set through GarlaVelActivity_MembersInjector rather than through setters in this class.
 */
@DaggerGenerated
public final class StudioActivityV2_MembersInjector implements MembersInjector<StudioActivityV2> {
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;

    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;

    private final Provider<AuthSessionManager> authSessionManagerProvider;

    private final Provider<RootNavigationController> rootNavigationControllerProvider;

    private final Provider<StudioCriterion> studioCriterionProvider;

    private final Provider<StudioOpenInteractions> studioOpenInteractionsProvider;

    private final Provider<StudioAuthViewModel> studioAuthViewModelProvider;

    /**
     * Stores each provider without calling it, so no dependency is created until injectMembers
     * runs.
     */
    public StudioActivityV2_MembersInjector(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<AuthSessionManager> authSessionManagerProvider,
            Provider<RootNavigationController> rootNavigationControllerProvider,
            Provider<StudioCriterion> studioCriterionProvider,
            Provider<StudioOpenInteractions> studioOpenInteractionsProvider,
            Provider<StudioAuthViewModel> studioAuthViewModelProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.rootNavigationControllerProvider = rootNavigationControllerProvider;
        this.studioCriterionProvider = studioCriterionProvider;
        this.studioOpenInteractionsProvider = studioOpenInteractionsProvider;
        this.studioAuthViewModelProvider = studioAuthViewModelProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same seven providers in the same order.
     */
    public static MembersInjector<StudioActivityV2> create(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<AuthSessionManager> authSessionManagerProvider,
            Provider<RootNavigationController> rootNavigationControllerProvider,
            Provider<StudioCriterion> studioCriterionProvider,
            Provider<StudioOpenInteractions> studioOpenInteractionsProvider,
            Provider<StudioAuthViewModel> studioAuthViewModelProvider) {
        return new StudioActivityV2_MembersInjector(activityViewStatesHolderProvider, rxActivityResultManagerProvider, authSessionManagerProvider, rootNavigationControllerProvider, studioCriterionProvider, studioOpenInteractionsProvider, studioAuthViewModelProvider);
    }

    @Override
    public void injectMembers(StudioActivityV2 instance) {
        // The base class fields go through GarlaVelActivity_MembersInjector, which holds their
        // setters. Each get() returns whatever its binding supplies, a fresh object or a shared
        // one depending on the binding's scope.
        GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
        GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
        injectAuthSessionManager(instance, authSessionManagerProvider.get());
        injectRootNavigationController(instance, rootNavigationControllerProvider.get());
        injectStudioCriterion(instance, studioCriterionProvider.get());
        injectStudioOpenInteractions(instance, studioOpenInteractionsProvider.get());
        // DoubleCheck.lazy wraps the provider instead of calling it. The first get() on the
        // resulting Lazy calls studioAuthViewModelProvider.get() and keeps the result, and later
        // calls return that same object. So two reads of studioAuthViewModel.get() build the view
        // model once, and if the activity never reads it, it is never built.
        injectStudioAuthViewModel(instance, DoubleCheck.lazy(studioAuthViewModelProvider));
    }

    /**
     * Each static setter writes its field directly, so these fields cannot be private. A caller
     * that already holds the value can set one field without a provider.
     */
    @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.authSessionManager")
    public static void injectAuthSessionManager(StudioActivityV2 instance,
            AuthSessionManager authSessionManager) {
        instance.authSessionManager = authSessionManager;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.rootNavigationController")
    public static void injectRootNavigationController(StudioActivityV2 instance,
            RootNavigationController rootNavigationController) {
        instance.rootNavigationController = rootNavigationController;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.studioCriterion")
    public static void injectStudioCriterion(StudioActivityV2 instance,
            StudioCriterion studioCriterion) {
        instance.studioCriterion = studioCriterion;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.studioOpenInteractions")
    public static void injectStudioOpenInteractions(StudioActivityV2 instance,
            StudioOpenInteractions studioOpenInteractions) {
        instance.studioOpenInteractions = studioOpenInteractions;
    }

    @InjectedFieldSignature("mobi.garlavel.studio.v2.main.StudioActivityV2.studioAuthViewModel")
    public static void injectStudioAuthViewModel(StudioActivityV2 instance,
            Lazy<StudioAuthViewModel> studioAuthViewModel) {
        instance.studioAuthViewModel = studioAuthViewModel;
    }
}

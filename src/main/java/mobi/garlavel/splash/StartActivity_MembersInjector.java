/*
 * Fills the injectable fields of a StartActivity that already exists. The constructor and create
 * only store Providers, and injectMembers later calls get() on each one and hands the result to a
 * static setter, in the order the Providers are declared. AppOpenSourceController,
 * StartIntentHandler and RootMenuItemProvider are types that SplashActivity's injector also
 * supplies, but this class resolves them through its own Provider fields.
 */
package mobi.garlavel.splash;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;

/**
 * Dagger member injector for StartActivity. It follows the same pattern as SplashActivity's
 * injector, with two inherited GarlaVelActivity fields and three of its own.
 */
@DaggerGenerated
public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
    /**
     * Each Provider is called once per injectMembers run. The first two feed fields declared on
     * GarlaVelActivity rather than on StartActivity.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    private final Provider<AppOpenSourceController> appOpenSourceControllerProvider;
    private final Provider<StartIntentHandler> startIntentHandlerProvider;
    private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;

    /**
     * Stores the Providers without calling them. A null Provider fails with a NullPointerException
     * only when injectMembers calls get() on it.
     */
    public StartActivity_MembersInjector(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<AppOpenSourceController> appOpenSourceControllerProvider,
            Provider<StartIntentHandler> startIntentHandlerProvider,
            Provider<RootMenuItemProvider> rootMenuItemProviderProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.appOpenSourceControllerProvider = appOpenSourceControllerProvider;
        this.startIntentHandlerProvider = startIntentHandlerProvider;
        this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor. Each Provider type is
     * distinct, so a swapped argument does not compile.
     */
    public static MembersInjector<StartActivity> create(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<AppOpenSourceController> appOpenSourceControllerProvider,
            Provider<StartIntentHandler> startIntentHandlerProvider,
            Provider<RootMenuItemProvider> rootMenuItemProviderProvider) {
        return new StartActivity_MembersInjector(
                activityViewStatesHolderProvider,
                rxActivityResultManagerProvider,
                appOpenSourceControllerProvider,
                startIntentHandlerProvider,
                rootMenuItemProviderProvider);
    }

    /**
     * Assigns the field directly, so it must be visible from this package. The annotation records
     * the exact field written, and the value is stored as given, null included; the two setters
     * below behave the same way.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.StartActivity.mOpenSourceController")
    public static void injectMOpenSourceController(StartActivity instance,
            AppOpenSourceController mOpenSourceController) {
        instance.mOpenSourceController = mOpenSourceController;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.StartActivity.mRootMenuItemProvider")
    public static void injectMRootMenuItemProvider(StartActivity instance,
            RootMenuItemProvider mRootMenuItemProvider) {
        instance.mRootMenuItemProvider = mRootMenuItemProvider;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.StartActivity.mStartIntentHandler")
    public static void injectMStartIntentHandler(StartActivity instance,
            StartIntentHandler mStartIntentHandler) {
        instance.mStartIntentHandler = mStartIntentHandler;
    }

    /**
     * Each call resolves all five Providers again and overwrites the fields. If a get() throws,
     * the assignments already made stay in place and the later ones are not made.
     */
    @Override
    public void injectMembers(StartActivity instance) {
        GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
        GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
        // StartActivity's own fields come after the inherited ones. mOpenSourceController is fed
        // by appOpenSourceControllerProvider, matched by the AppOpenSourceController type rather
        // than by name.
        injectMOpenSourceController(instance, appOpenSourceControllerProvider.get());
        injectMStartIntentHandler(instance, startIntentHandlerProvider.get());
        injectMRootMenuItemProvider(instance, rootMenuItemProviderProvider.get());
    }
}

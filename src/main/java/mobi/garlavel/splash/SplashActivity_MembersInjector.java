/*
 * Fills the injectable fields of a SplashActivity that already exists, using fifteen Providers
 * handed in at construction. create and the constructor only store the Providers, and nothing is
 * resolved until injectMembers runs. injectMembers calls get() on each Provider and passes the
 * result to a static per-field setter. Two of those setters belong to
 * GarlaVelActivity_MembersInjector and thirteen are declared here, each annotated with the field
 * it writes. Because the setters are static, other generated code can write a single field without
 * an injector instance.
 */
package mobi.garlavel.splash;

import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import mobi.garlavel.analytics.answers.CommonAnalytics;
import mobi.garlavel.analytics.time.TimeToStartLogger;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.onboarding.main.OnboardingCriterion;
import mobi.garlavel.privacy.common.PrivacyDialogController;

/**
 * Dagger member injector for SplashActivity. It keeps one Provider per injected field and writes
 * them all in injectMembers. The two fields inherited from GarlaVelActivity are delegated to that
 * class's own injector, so they stay set even if SplashActivity's own field list changes.
 */
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    /**
     * The injector stores Providers rather than resolved values, so building it creates no
     * dependency. Each get() happens inside injectMembers, once per Provider per call. The first
     * two Providers feed fields declared on GarlaVelActivity, not on SplashActivity.
     */
    private final Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider;
    private final Provider<RxActivityResultManager> rxActivityResultManagerProvider;
    /**
     * PrivacyDialogController is the first of SplashActivity's own dependencies; the other twelve
     * follow in the same order that injectMembers writes them.
     */
    private final Provider<PrivacyDialogController> privacyDialogControllerProvider;
    private final Provider<AppOpenSourceController> appOpenSourceControllerProvider;
    private final Provider<StartIntentHandler> startIntentHandlerProvider;
    private final Provider<TimeToStartLogger> timeToStartLoggerProvider;
    private final Provider<GetRegionController> getRegionControllerProvider;
    private final Provider<SplashInitializingBarrier> splashInitializingBarrierProvider;
    private final Provider<DeeplinkTracker> deeplinkTrackerProvider;
    private final Provider<SplashTimersController> splashTimersControllerProvider;
    private final Provider<SplashProgressPresenter> splashProgressPresenterProvider;
    private final Provider<CommonAnalytics> commonAnalyticsProvider;
    private final Provider<OnboardingCriterion> onboardingCriterionProvider;
    /**
     * Its values are SplashTimeoutProvider objects, stored unchanged in mSplashTimeoutProvider. In
     * the same way, rootMenuItemProviderProvider below yields RootMenuItemProvider objects for
     * mRootMenuItemProvider.
     */
    private final Provider<SplashTimeoutProvider> splashTimeoutProviderProvider;
    private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;

    /**
     * Only assigns the Providers and calls none of them. A null Provider is kept as it is and
     * fails with a NullPointerException only when injectMembers calls get() on it.
     */
    public SplashActivity_MembersInjector(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<PrivacyDialogController> privacyDialogControllerProvider,
            Provider<AppOpenSourceController> appOpenSourceControllerProvider,
            Provider<StartIntentHandler> startIntentHandlerProvider,
            Provider<TimeToStartLogger> timeToStartLoggerProvider,
            Provider<GetRegionController> getRegionControllerProvider,
            Provider<SplashInitializingBarrier> splashInitializingBarrierProvider,
            Provider<DeeplinkTracker> deeplinkTrackerProvider,
            Provider<SplashTimersController> splashTimersControllerProvider,
            Provider<SplashProgressPresenter> splashProgressPresenterProvider,
            Provider<CommonAnalytics> commonAnalyticsProvider,
            Provider<OnboardingCriterion> onboardingCriterionProvider,
            Provider<SplashTimeoutProvider> splashTimeoutProviderProvider,
            Provider<RootMenuItemProvider> rootMenuItemProviderProvider) {
        this.activityViewStatesHolderProvider = activityViewStatesHolderProvider;
        this.rxActivityResultManagerProvider = rxActivityResultManagerProvider;
        this.privacyDialogControllerProvider = privacyDialogControllerProvider;
        this.appOpenSourceControllerProvider = appOpenSourceControllerProvider;
        this.startIntentHandlerProvider = startIntentHandlerProvider;
        this.timeToStartLoggerProvider = timeToStartLoggerProvider;
        this.getRegionControllerProvider = getRegionControllerProvider;
        this.splashInitializingBarrierProvider = splashInitializingBarrierProvider;
        this.deeplinkTrackerProvider = deeplinkTrackerProvider;
        this.splashTimersControllerProvider = splashTimersControllerProvider;
        this.splashProgressPresenterProvider = splashProgressPresenterProvider;
        this.commonAnalyticsProvider = commonAnalyticsProvider;
        this.onboardingCriterionProvider = onboardingCriterionProvider;
        this.splashTimeoutProviderProvider = splashTimeoutProviderProvider;
        this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
    }

    /**
     * Takes the same fifteen parameters in the same order as the constructor and returns the new
     * injector typed as MembersInjector, so callers see only injectMembers. Every parameter has a
     * distinct Provider type, so two swapped arguments fail to compile instead of wiring the wrong
     * dependency.
     */
    public static MembersInjector<SplashActivity> create(
            Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderProvider,
            Provider<RxActivityResultManager> rxActivityResultManagerProvider,
            Provider<PrivacyDialogController> privacyDialogControllerProvider,
            Provider<AppOpenSourceController> appOpenSourceControllerProvider,
            Provider<StartIntentHandler> startIntentHandlerProvider,
            Provider<TimeToStartLogger> timeToStartLoggerProvider,
            Provider<GetRegionController> getRegionControllerProvider,
            Provider<SplashInitializingBarrier> splashInitializingBarrierProvider,
            Provider<DeeplinkTracker> deeplinkTrackerProvider,
            Provider<SplashTimersController> splashTimersControllerProvider,
            Provider<SplashProgressPresenter> splashProgressPresenterProvider,
            Provider<CommonAnalytics> commonAnalyticsProvider,
            Provider<OnboardingCriterion> onboardingCriterionProvider,
            Provider<SplashTimeoutProvider> splashTimeoutProviderProvider,
            Provider<RootMenuItemProvider> rootMenuItemProviderProvider) {
        return new SplashActivity_MembersInjector(
                activityViewStatesHolderProvider,
                rxActivityResultManagerProvider,
                privacyDialogControllerProvider,
                appOpenSourceControllerProvider,
                startIntentHandlerProvider,
                timeToStartLoggerProvider,
                getRegionControllerProvider,
                splashInitializingBarrierProvider,
                deeplinkTrackerProvider,
                splashTimersControllerProvider,
                splashProgressPresenterProvider,
                commonAnalyticsProvider,
                onboardingCriterionProvider,
                splashTimeoutProviderProvider,
                rootMenuItemProviderProvider);
    }

    /**
     * Assigns the field directly, which compiles only because mCommonAnalytics is not private in
     * SplashActivity; the annotation names the exact field being written. Every static setter
     * below works the same way: it stores its argument as given, null included, and needs no
     * injector instance, so one field can be set without resolving the others.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mCommonAnalytics")
    public static void injectMCommonAnalytics(SplashActivity instance,
            CommonAnalytics mCommonAnalytics) {
        instance.mCommonAnalytics = mCommonAnalytics;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mDeeplinkTracker")
    public static void injectMDeeplinkTracker(SplashActivity instance,
            DeeplinkTracker mDeeplinkTracker) {
        instance.mDeeplinkTracker = mDeeplinkTracker;
    }

    /**
     * Writes mGetRegionController. Like every setter here, it is listed alphabetically by field
     * name, not in the order that injectMembers calls them.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mGetRegionController")
    public static void injectMGetRegionController(SplashActivity instance,
            GetRegionController mGetRegionController) {
        instance.mGetRegionController = mGetRegionController;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mOnboardingCriterion")
    public static void injectMOnboardingCriterion(SplashActivity instance,
            OnboardingCriterion mOnboardingCriterion) {
        instance.mOnboardingCriterion = mOnboardingCriterion;
    }

    /**
     * The field is mOpenSourceController, but its Provider is appOpenSourceControllerProvider;
     * injectMembers pairs them by the AppOpenSourceController type, not by name.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mOpenSourceController")
    public static void injectMOpenSourceController(SplashActivity instance,
            AppOpenSourceController mOpenSourceController) {
        instance.mOpenSourceController = mOpenSourceController;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mPrivacyDialogController")
    public static void injectMPrivacyDialogController(SplashActivity instance,
            PrivacyDialogController mPrivacyDialogController) {
        instance.mPrivacyDialogController = mPrivacyDialogController;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mRootMenuItemProvider")
    public static void injectMRootMenuItemProvider(SplashActivity instance,
            RootMenuItemProvider mRootMenuItemProvider) {
        instance.mRootMenuItemProvider = mRootMenuItemProvider;
    }

    /**
     * Writes mSplashInitializingBarrier; the setter calls nothing on the barrier and only stores
     * the reference.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mSplashInitializingBarrier")
    public static void injectMSplashInitializingBarrier(SplashActivity instance,
            SplashInitializingBarrier mSplashInitializingBarrier) {
        instance.mSplashInitializingBarrier = mSplashInitializingBarrier;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mSplashProgressPresenter")
    public static void injectMSplashProgressPresenter(SplashActivity instance,
            SplashProgressPresenter mSplashProgressPresenter) {
        instance.mSplashProgressPresenter = mSplashProgressPresenter;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mSplashTimeoutProvider")
    public static void injectMSplashTimeoutProvider(SplashActivity instance,
            SplashTimeoutProvider mSplashTimeoutProvider) {
        instance.mSplashTimeoutProvider = mSplashTimeoutProvider;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mStartIntentHandler")
    public static void injectMStartIntentHandler(SplashActivity instance,
            StartIntentHandler mStartIntentHandler) {
        instance.mStartIntentHandler = mStartIntentHandler;
    }

    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mTimeToStartLogger")
    public static void injectMTimeToStartLogger(SplashActivity instance,
            TimeToStartLogger mTimeToStartLogger) {
        instance.mTimeToStartLogger = mTimeToStartLogger;
    }

    /**
     * Writes mTimersController, the field fed by splashTimersControllerProvider; the setter's name
     * follows the field, not the Provider or its type.
     */
    @InjectedFieldSignature("mobi.garlavel.splash.SplashActivity.mTimersController")
    public static void injectMTimersController(SplashActivity instance,
            SplashTimersController mTimersController) {
        instance.mTimersController = mTimersController;
    }

    /**
     * Runs on an activity that already exists and can be called again on the same instance. Every
     * call invokes get() on all fifteen Providers anew and overwrites each field, so whether the
     * same objects come back depends on how those Providers are scoped.
     */
    @Override
    public void injectMembers(SplashActivity instance) {
        // Inherited GarlaVelActivity fields are written first, then SplashActivity's own. The calls
        // run strictly in order, so a provider that throws leaves every later field null.
        GarlaVelActivity_MembersInjector.injectMActivityViewStatesHolder(instance, activityViewStatesHolderProvider.get());
        GarlaVelActivity_MembersInjector.injectMRxActivityResultManager(instance, rxActivityResultManagerProvider.get());
        // From here on the setters are SplashActivity's own. They are called in the order the
        // Providers are declared, not in the alphabetical order of the setters above, so any side
        // effect of one get() happens before the later ones.
        injectMPrivacyDialogController(instance, privacyDialogControllerProvider.get());
        injectMOpenSourceController(instance, appOpenSourceControllerProvider.get());
        injectMStartIntentHandler(instance, startIntentHandlerProvider.get());
        injectMTimeToStartLogger(instance, timeToStartLoggerProvider.get());
        injectMGetRegionController(instance, getRegionControllerProvider.get());
        injectMSplashInitializingBarrier(instance, splashInitializingBarrierProvider.get());
        injectMDeeplinkTracker(instance, deeplinkTrackerProvider.get());
        injectMTimersController(instance, splashTimersControllerProvider.get());
        injectMSplashProgressPresenter(instance, splashProgressPresenterProvider.get());
        injectMCommonAnalytics(instance, commonAnalyticsProvider.get());
        injectMOnboardingCriterion(instance, onboardingCriterionProvider.get());
        injectMSplashTimeoutProvider(instance, splashTimeoutProviderProvider.get());
        // This is the final assignment; until it returns, mRootMenuItemProvider still holds
        // whatever value it had before this call.
        injectMRootMenuItemProvider(instance, rootMenuItemProviderProvider.get());
    }
}

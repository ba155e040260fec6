/*
 * Builds StartIntentHandler instances for Dagger from eight stored Providers. get() resolves every
 * Provider and passes the values to the static newInstance, which calls the StartIntentHandler
 * constructor, while create and the constructor only store the Providers. The factory keeps no
 * instance of its own, so every get() builds a new handler, and any reuse implied by the activity
 * scope has to happen in whatever holds this factory.
 */
package mobi.garlavel.splash;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.controllers.ApplicationController;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.interstitial.InterstitialOnStartManager;
import mobi.garlavel.profile.wizard.WizardCriterion;
import mobi.garlavel.profile.wizard.WizardEventsTracker;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;

@DaggerGenerated
public final class StartIntentHandler_Factory implements Factory<StartIntentHandler> {
    /**
     * Only the Provider is stored; the Activity it supplies is resolved on each get(), so each
     * handler receives whichever Activity the Provider returns at that moment.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<DeepLinkingProcessor> deepLinkingProcessorProvider;
    private final Provider<AppOpenSourceController> appOpenSourceControllerProvider;
    private final Provider<ApplicationController> applicationControllerProvider;
    /**
     * The fields follow the StartIntentHandler constructor's parameter order, where
     * wizardEventsTracker comes before wizardCriterion, even though that constructor assigns the
     * two fields the other way round.
     */
    private final Provider<WizardEventsTracker> wizardEventsTrackerProvider;
    private final Provider<WizardCriterion> wizardCriterionProvider;
    private final Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider;
    private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;

    /**
     * Stores the Providers without calling them, so nothing is resolved until get(). A null
     * Provider fails with a NullPointerException only at that point.
     */
    public StartIntentHandler_Factory(Provider<Activity> activityProvider,
            Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
            Provider<AppOpenSourceController> appOpenSourceControllerProvider,
            Provider<ApplicationController> applicationControllerProvider,
            Provider<WizardEventsTracker> wizardEventsTrackerProvider,
            Provider<WizardCriterion> wizardCriterionProvider,
            Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
            Provider<RootMenuItemProvider> rootMenuItemProviderProvider) {
        this.activityProvider = activityProvider;
        this.deepLinkingProcessorProvider = deepLinkingProcessorProvider;
        this.appOpenSourceControllerProvider = appOpenSourceControllerProvider;
        this.applicationControllerProvider = applicationControllerProvider;
        this.wizardEventsTrackerProvider = wizardEventsTrackerProvider;
        this.wizardCriterionProvider = wizardCriterionProvider;
        this.interstitialOnStartManagerProvider = interstitialOnStartManagerProvider;
        this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
    }

    /**
     * Takes the same parameters in the same order as the constructor. All eight Provider types
     * differ, so a swapped argument does not compile.
     */
    public static StartIntentHandler_Factory create(Provider<Activity> activityProvider,
            Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
            Provider<AppOpenSourceController> appOpenSourceControllerProvider,
            Provider<ApplicationController> applicationControllerProvider,
            Provider<WizardEventsTracker> wizardEventsTrackerProvider,
            Provider<WizardCriterion> wizardCriterionProvider,
            Provider<InterstitialOnStartManager> interstitialOnStartManagerProvider,
            Provider<RootMenuItemProvider> rootMenuItemProviderProvider) {
        return new StartIntentHandler_Factory(activityProvider, deepLinkingProcessorProvider, appOpenSourceControllerProvider, applicationControllerProvider, wizardEventsTrackerProvider, wizardCriterionProvider, interstitialOnStartManagerProvider, rootMenuItemProviderProvider);
    }

    /**
     * Static, so code that already holds the eight values can build a handler without a Factory
     * instance. The arguments are passed to the constructor unchanged and in the same order.
     */
    public static StartIntentHandler newInstance(Activity activity, DeepLinkingProcessor deepLinkingProcessor,
            AppOpenSourceController appOpenSourceController, ApplicationController applicationController,
            WizardEventsTracker wizardEventsTracker, WizardCriterion wizardCriterion,
            InterstitialOnStartManager interstitialOnStartManager, RootMenuItemProvider rootMenuItemProvider) {
        return new StartIntentHandler(activity, deepLinkingProcessor, appOpenSourceController, applicationController, wizardEventsTracker, wizardCriterion, interstitialOnStartManager, rootMenuItemProvider);
    }

    /**
     * Each call resolves all eight Providers anew, left to right. An exception from any get()
     * stops construction, and no handler is returned.
     */
    @Override
    public StartIntentHandler get() {
        return newInstance(activityProvider.get(), deepLinkingProcessorProvider.get(), appOpenSourceControllerProvider.get(), applicationControllerProvider.get(), wizardEventsTrackerProvider.get(), wizardCriterionProvider.get(), interstitialOnStartManagerProvider.get(), rootMenuItemProviderProvider.get());
    }
}

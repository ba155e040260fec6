/*
 * Builds SubscriptionEntryPoints through ActivityModule from the entry points criterion, an
 * AppCompatActivity, the features info dialog launcher, the main coordinator and a ContextHelper.
 * Every get() resolves all five in declared order, with no Lazy wrappers, so each collaborator is
 * requested whenever entry points are requested. ContextHelperFactory is one factory in this
 * package that produces the ContextHelper type.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import features.info.FeaturesInfoDialogLauncher;
import helpers.ContextHelper;
import app.navigation.MainCoordinator;
import paidsubscription.SubscriptionEntryPointsCriterion;
import subscriptions.SubscriptionEntryPoints;

public final class SubscriptionEntryPointsFactory implements Factory<SubscriptionEntryPoints> {
    private final ActivityModule module;
    private final javax.inject.Provider<SubscriptionEntryPointsCriterion> subscriptionEntryPointsCriterionProvider;
    /**
     * Resolved as the second input, after the criterion and before the dialog launcher.
     */
    private final javax.inject.Provider<AppCompatActivity> activityProvider;
    private final javax.inject.Provider<FeaturesInfoDialogLauncher> featuresInfoDialogLauncherProvider;
    private final javax.inject.Provider<MainCoordinator> mainCoordinatorProvider;
    private final javax.inject.Provider<ContextHelper> contextHelperProvider;

    /**
     * Stores providers only; no activity or criterion is obtained while the factory is built.
     */
    public SubscriptionEntryPointsFactory(ActivityModule module, javax.inject.Provider<SubscriptionEntryPointsCriterion> subscriptionEntryPointsCriterionProvider, javax.inject.Provider<AppCompatActivity> activityProvider, javax.inject.Provider<FeaturesInfoDialogLauncher> featuresInfoDialogLauncherProvider, javax.inject.Provider<MainCoordinator> mainCoordinatorProvider, javax.inject.Provider<ContextHelper> contextHelperProvider) {
        this.module = module;
        this.subscriptionEntryPointsCriterionProvider = subscriptionEntryPointsCriterionProvider;
        this.activityProvider = activityProvider;
        this.featuresInfoDialogLauncherProvider = featuresInfoDialogLauncherProvider;
        this.mainCoordinatorProvider = mainCoordinatorProvider;
        this.contextHelperProvider = contextHelperProvider;
    }

    @Override
    public SubscriptionEntryPoints get() {
        // If, for example, featuresInfoDialogLauncherProvider throws, the coordinator and context
        // helper providers are never asked, and no entry points object is made.
        return provideSubscriptionEntryPoints(module, subscriptionEntryPointsCriterionProvider.get(), activityProvider.get(), featuresInfoDialogLauncherProvider.get(), mainCoordinatorProvider.get(), contextHelperProvider.get());
    }

    /**
     * Same six arguments as the constructor in the same order; all Provider types differ, so
     * misordering fails to compile.
     */
    public static SubscriptionEntryPointsFactory create(ActivityModule module, javax.inject.Provider<SubscriptionEntryPointsCriterion> subscriptionEntryPointsCriterionProvider, javax.inject.Provider<AppCompatActivity> activityProvider, javax.inject.Provider<FeaturesInfoDialogLauncher> featuresInfoDialogLauncherProvider, javax.inject.Provider<MainCoordinator> mainCoordinatorProvider, javax.inject.Provider<ContextHelper> contextHelperProvider) {
        return new SubscriptionEntryPointsFactory(module, subscriptionEntryPointsCriterionProvider, activityProvider, featuresInfoDialogLauncherProvider, mainCoordinatorProvider, contextHelperProvider);
    }

    public static SubscriptionEntryPoints provideSubscriptionEntryPoints(ActivityModule module, SubscriptionEntryPointsCriterion subscriptionEntryPointsCriterion, AppCompatActivity activity, FeaturesInfoDialogLauncher featuresInfoDialogLauncher, MainCoordinator mainCoordinator, ContextHelper contextHelper) {
        // A null result from provideSubscriptionEntryPoints raises NullPointerException, so
        // consumers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionEntryPoints(subscriptionEntryPointsCriterion, activity, featuresInfoDialogLauncher, mainCoordinator, contextHelper));
    }
}

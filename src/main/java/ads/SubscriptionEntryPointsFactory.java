package ads;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import features.info.FeaturesInfoDialogLauncher;
import helpers.ContextHelper;
import app.navigation.MainCoordinator;
import paidsubscription.SubscriptionEntryPointsCriterion;
import subscriptions.SubscriptionEntryPoints;

/**
 * Takes the AppCompatActivity directly, so an activity instance must exist when this is called.
 */
public final class SubscriptionEntryPointsFactory implements Factory<SubscriptionEntryPoints> {
    /**
     * The criterion, activity, dialog launcher, coordinator and context helper are forwarded in
     * that order.
     */
    public static SubscriptionEntryPoints provideSubscriptionEntryPoints(ActivityModule module, SubscriptionEntryPointsCriterion subscriptionEntryPointsCriterion, AppCompatActivity activity, FeaturesInfoDialogLauncher featuresInfoDialogLauncher, MainCoordinator mainCoordinator, ContextHelper contextHelper) {
        return Preconditions.d(module.provideSubscriptionEntryPoints(subscriptionEntryPointsCriterion, activity, featuresInfoDialogLauncher, mainCoordinator, contextHelper));
    }
}

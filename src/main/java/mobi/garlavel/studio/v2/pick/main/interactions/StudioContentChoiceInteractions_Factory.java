/*
 * Builds StudioContentChoiceInteractions objects for Dagger from three providers: an Activity, a
 * StudioAnalyticsManager and a RootNavigationController. The providers are stored once at
 * construction. Each get() call asks all three for a value and passes them, in that fixed order,
 * to the interactions constructor through newInstance.
 */
package mobi.garlavel.studio.v2.pick.main.interactions;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.studio.StudioAnalyticsManager;

@DaggerGenerated
public final class StudioContentChoiceInteractions_Factory implements Factory<StudioContentChoiceInteractions> {
    private final Provider<Activity> activityProvider;

    private final Provider<StudioAnalyticsManager> analyticsManagerProvider;

    private final Provider<RootNavigationController> navigationControllerProvider;

    public StudioContentChoiceInteractions_Factory(Provider<Activity> activityProvider,
                                                   Provider<StudioAnalyticsManager> analyticsManagerProvider,
                                                   Provider<RootNavigationController> navigationControllerProvider) {
        this.activityProvider = activityProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.navigationControllerProvider = navigationControllerProvider;
    }

    public static StudioContentChoiceInteractions_Factory create(Provider<Activity> activityProvider,
                                                                 Provider<StudioAnalyticsManager> analyticsManagerProvider,
                                                                 Provider<RootNavigationController> navigationControllerProvider) {
        return new StudioContentChoiceInteractions_Factory(activityProvider, analyticsManagerProvider, navigationControllerProvider);
    }

    /**
     * Lets callers that already hold the three objects build an interactions instance directly,
     * without any provider. get() also goes through here, so both paths share one constructor
     * call.
     */
    public static StudioContentChoiceInteractions newInstance(Activity activity, StudioAnalyticsManager analyticsManager, RootNavigationController navigationController) {
        return new StudioContentChoiceInteractions(activity, analyticsManager, navigationController);
    }

    @Override
    public StudioContentChoiceInteractions get() {
        // Asks the providers anew on each call, so whether two results share an Activity or
        // manager depends on how those providers are bound, not on this class.
        return newInstance(this.activityProvider.get(), this.analyticsManagerProvider.get(), this.navigationControllerProvider.get());
    }
}

/*
 * Builds UserProfileActionsInteractions objects from four providers: a fragment, a root navigation
 * controller, an inner-events tracker and a studio analytics manager. create wraps the providers
 * in a factory whose get fetches one value from each and passes them to newInstance, which calls
 * the constructor. newInstance can also be called directly with values that are already built.
 */
package mobi.garlavel.profile;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.studio.StudioAnalyticsManager;

/**
 * Holds no cached result, so every get call constructs a new UserProfileActionsInteractions.
 */
@DaggerGenerated
public final class UserProfileActionsInteractions_Factory implements Factory<UserProfileActionsInteractions> {
    private final Provider<Fragment> fragmentProvider;
    private final Provider<RootNavigationController> rootNavigationControllerProvider;
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

    public UserProfileActionsInteractions_Factory(Provider<Fragment> fragmentProvider,
                                                  Provider<RootNavigationController> rootNavigationControllerProvider,
                                                  Provider<InnerEventsTracker> innerEventsTrackerProvider,
                                                  Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.rootNavigationControllerProvider = rootNavigationControllerProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.studioAnalyticsManagerProvider = studioAnalyticsManagerProvider;
    }

    @Override
    public UserProfileActionsInteractions get() {
        // Arguments are fetched left to right in constructor order. If one provider throws, the
        // providers after it are not called and no object is built.
        return newInstance(
                fragmentProvider.get(),
                rootNavigationControllerProvider.get(),
                innerEventsTrackerProvider.get(),
                studioAnalyticsManagerProvider.get());
    }

    public static UserProfileActionsInteractions_Factory create(
            Provider<Fragment> fragmentProvider,
            Provider<RootNavigationController> rootNavigationControllerProvider,
            Provider<InnerEventsTracker> innerEventsTrackerProvider,
            Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
        return new UserProfileActionsInteractions_Factory(
                fragmentProvider,
                rootNavigationControllerProvider,
                innerEventsTrackerProvider,
                studioAnalyticsManagerProvider);
    }

    /**
     * Bypasses the providers and takes ready values in the same order as the constructor.
     */
    public static UserProfileActionsInteractions newInstance(Fragment fragment, RootNavigationController rootNavigationController, InnerEventsTracker innerEventsTracker, StudioAnalyticsManager studioAnalyticsManager) {
        return new UserProfileActionsInteractions(fragment, rootNavigationController, innerEventsTracker, studioAnalyticsManager);
    }
}

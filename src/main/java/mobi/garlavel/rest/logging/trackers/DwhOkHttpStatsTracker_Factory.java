/*
 * Dagger factory for DwhOkHttpStatsTracker, whose single dependency is an AnalyticsEventReporter.
 */
package mobi.garlavel.rest.logging.trackers;

import app.analytics.AnalyticsEventReporter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DwhOkHttpStatsTracker_Factory implements Factory<DwhOkHttpStatsTracker> {
    private final Provider<AnalyticsEventReporter> innerEventsTrackerProvider;

    public DwhOkHttpStatsTracker_Factory(Provider<AnalyticsEventReporter> innerEventsTrackerProvider) {
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    }

    @Override
    public DwhOkHttpStatsTracker get() {
        // Each get() takes a reporter from the provider and constructs a new tracker; whether the
        // reporter instance is shared between trackers depends on how that provider is bound.
        return newInstance(innerEventsTrackerProvider.get());
    }

    public static DwhOkHttpStatsTracker_Factory create(Provider<AnalyticsEventReporter> innerEventsTrackerProvider) {
        return new DwhOkHttpStatsTracker_Factory(innerEventsTrackerProvider);
    }

    public static DwhOkHttpStatsTracker newInstance(AnalyticsEventReporter innerEventsTracker) {
        return new DwhOkHttpStatsTracker(innerEventsTracker);
    }
}

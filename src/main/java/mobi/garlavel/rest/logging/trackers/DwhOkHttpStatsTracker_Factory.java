package mobi.garlavel.rest.logging.trackers;

import app.analytics.AnalyticsEventReporter;

import j20.a_2;

import yz.c_2;

/**
 * The dependency is held as a provider and fetched only when get() runs.
 */
public final class DwhOkHttpStatsTracker_Factory implements c_2<DwhOkHttpStatsTracker> {
    private final a_2<AnalyticsEventReporter> innerEventsTrackerProvider;

    public DwhOkHttpStatsTracker_Factory(a_2<AnalyticsEventReporter> innerEventsTrackerProvider) {
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    }

    /**
     * Returns a new tracker on each call, built from the AnalyticsEventReporter the provider gives
     * at that moment.
     */
    @Override
    public DwhOkHttpStatsTracker get() {
        return newInstance(innerEventsTrackerProvider.get());
    }

    public static DwhOkHttpStatsTracker_Factory create(a_2<AnalyticsEventReporter> innerEventsTrackerProvider) {
        return new DwhOkHttpStatsTracker_Factory(innerEventsTrackerProvider);
    }

    public static DwhOkHttpStatsTracker newInstance(AnalyticsEventReporter innerEventsTracker) {
        return new DwhOkHttpStatsTracker(innerEventsTracker);
    }
}

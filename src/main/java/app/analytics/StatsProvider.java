package app.analytics;

import androidx.annotation.NonNull;

import mobi.garlavel.analytics.inner.InnerAnalyticsHelper;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.analytics.inner.PushEvents;

/**
 * Gives access to the inner statistics: the event tracker and the helper that reads and writes the
 * analytics extras on intents. InnerAnalytic is the app's implementation.
 */
public interface StatsProvider {

    @NonNull
    InnerEventsTracker innerEvents();

    @NonNull
    InnerAnalyticsHelper getInnerAnalyticsHelper();

    @NonNull
    PushEvents pushEvents();
}

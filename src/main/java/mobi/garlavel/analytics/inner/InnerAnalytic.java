package mobi.garlavel.analytics.inner;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.analytics.StatsProvider;

/**
 * The inner statistics of the app: events go out through the InnerEventsTracker, and intent
 * extras for analytics (push data, deeplink params) are handled by the InnerAnalyticsHelper.
 */
@Singleton
public class InnerAnalytic implements StatsProvider {

    private final InnerEventsTracker innerEventsTracker;
    private final InnerAnalyticsHelper innerAnalyticsHelper;
    private final PushEvents pushEvents;

    @Inject
    public InnerAnalytic(InnerEventsTracker innerEventsTracker, InnerAnalyticsHelper innerAnalyticsHelper,
                         InnerStat innerStat) {
        this.innerEventsTracker = innerEventsTracker;
        this.innerAnalyticsHelper = innerAnalyticsHelper;
        this.pushEvents = new PushEvents(innerStat);
    }

    @NonNull
    @Override
    public InnerEventsTracker innerEvents() {
        return innerEventsTracker;
    }

    @NonNull
    @Override
    public InnerAnalyticsHelper getInnerAnalyticsHelper() {
        return innerAnalyticsHelper;
    }

    @NonNull
    @Override
    public PushEvents pushEvents() {
        return pushEvents;
    }
}

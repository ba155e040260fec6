/*
 * Turns each action on a push into an event built from that push's PushAnalyticsData and hands it
 * to the shared InnerStat together with a readable event name. InnerAnalytic creates one instance
 * around its injected InnerStat, and every track method goes through that same collector.
 */
package mobi.garlavel.analytics.inner;

import androidx.annotation.NonNull;

import mobi.garlavel.analytics.inner.json.PushRepublishedOnLockScreenEvent;
import mobi.garlavel.analytics.inner.json.PushSmiledOnLockScreenEvent;
import mobi.garlavel.analytics.inner.json.PushUnsmiledOnLockScreenEvent;

/**
 * Events of the actions taken right on a push notification (smile, unsmile, republish), reported
 * with what the push was about.
 */
public class PushEvents {

    private final InnerStat innerStat;

    public PushEvents(InnerStat innerStat) {
        this.innerStat = innerStat;
    }

    /**
     * Each track method builds its event with the event class's of factory, and the string passed
     * alongside is the event's name.
     */
    public void trackLike(@NonNull PushAnalyticsData data) {
        innerStat.collectEvent(PushSmiledOnLockScreenEvent.of(data), "Push Smiled On Lock Screen");
    }

    public void trackDislike(@NonNull PushAnalyticsData data) {
        innerStat.collectEvent(PushUnsmiledOnLockScreenEvent.of(data), "Push Unsmiled On Lock Screen");
    }

    public void trackRepub(@NonNull PushAnalyticsData data) {
        innerStat.collectEvent(PushRepublishedOnLockScreenEvent.of(data), "Push Republished On Lock Screen");
    }
}

/*
 * Routes ad events to a logger, analytics and an AutoOpenStorage. Every per-network event is
 * logged and tracked. The final event of a run also updates storage by event kind. When the ad
 * finishes, storage is saved after the base class has handled the finish.
 */
package app.lanmelia;

import app.ads.Ad;
import app.ads.AdEventListener;

import crash.CrashReporter;

import app.autoopen.AutoOpenStorage;

import analytics.AnalyticsTracker;

public class AutoOpenListener extends AdEventListener {

    private final AutoOpenStorage autoOpenData;
    private final AnalyticsTracker analytics;

    public AutoOpenListener(final AutoOpenStorage autoOpenData, final AnalyticsTracker analytics) {
        this.autoOpenData = autoOpenData;
        this.analytics = analytics;
    }

    @Override
    protected void onAdEvent(final String adNet, Event event, final String tier) {
        // Adding the char '_' to the String gives a name such as "net1_" followed by the event's
        // string form. That name labels both the log line and the analytics event.
        String fullName = adNet + '_' + event;
        CrashReporter.getLogger("AdsB").log(fullName + ": " + tier);

        analytics.track(fullName, tier);
    }

    @Override
    protected void onLastAdEvent(Event event, final String adNet, final String tier) {
        String fullName = "Last_" + event;
        // Only these five kinds change storage. Any other event skips the switch but is still
        // tracked below as "Last_" plus the event.
        switch (event) {
            case Start:
                autoOpenData.onStart(adNet);
                break;
            case Fail:
                autoOpenData.onFail(adNet);
                break;
            case Shown:
                // Shown and Success pass the tier along with the network, while the other three
                // kinds pass only the network.
                autoOpenData.onShown(adNet, tier);
                break;
            case FailShow:
                autoOpenData.onFailShow(adNet);
                break;
            case Success:
                autoOpenData.onSuccess(adNet, tier);
                break;
            default:
                break;
        }

        analytics.track(fullName, adNet);
    }

    @Override
    public void onAdFinished(final Ad ad) {
        super.onAdFinished(ad);
        // Runs after super.onAdFinished, so the save comes after the base class's handling of the
        // finished ad.
        autoOpenData.save();
    }
}

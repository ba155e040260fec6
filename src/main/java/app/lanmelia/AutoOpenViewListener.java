/*
 * Follows the lifecycle and state callbacks of one ad view. It records the network and tier of
 * started, shown and failed ads in a private AutoOpenData. It also sends visibility, reset, load
 * and click commands to an AdCommandSink. A gesture listener is attached to FrameLayoutEx
 * containers. A single tap sends a click command and sets tapped, but only after onStarted has
 * recorded both a network and a tier. If an expand arrives before any accepted tap, it counts as
 * suspicious: the url is cleared, the type becomes "modal" and a "browser" trigger event is
 * reported. The callbacks and the gesture listener share openData and tapped.
 */
package app.lanmelia;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads.Ad;
import app.ads.AdInfo;
import app.ads.AdStateListener;
import app.ads.AdViewListener;
import app.analytics.AdInfoProvider;
import app.analytics.AnalyticsEventReporter;
import assertions.Assertions;
import app.leave.AdCommands;
import app.leave.AdCommandSink;

import mobi.garlavel.analytics.inner.json.TriggerNum;
import mobi.garlavel.view.FrameLayoutEx;

import org.jetbrains.annotations.NotNull;

public class AutoOpenViewListener extends AdViewListener implements AdStateListener {

    /**
     * Filled only by the callbacks in this class. The tap handler checks it through
     * hasAdNetAndTier before it accepts a click.
     */
    private final AutoOpenData openData = new AutoOpenData();
    private final AnalyticsEventReporter adEventLogger;
    private final AdCommandSink adCommandSink;
    private final AdInfoProvider adInfoProvider;
    private final View.OnTouchListener touchListener;
    /**
     * Once true, it stays true for the life of this listener, since nothing in this class sets it
     * back to false. After the first accepted tap, no later expand is reported.
     */
    private boolean tapped;

    public AutoOpenViewListener(AnalyticsEventReporter adEventLogger, Context context, AdCommandSink adCommandSink, AdInfoProvider adInfoProvider) {
        this.adEventLogger = adEventLogger;
        this.adCommandSink = adCommandSink;
        this.adInfoProvider = adInfoProvider;
        // The listener is built once and kept, so onDetached can remove the same instance that
        // onAttached added.
        touchListener = new GestureTouchListener(context, adCommandSink);
    }

    /**
     * The checks run in order. A null network returns false before the tier is looked at, so only
     * one failure message is raised per call.
     */
    private static boolean hasAdNetAndTier(AutoOpenData openData) {
        if (openData.getAdNet() == null) {
            Assertions.fail("mOpenData.getAdNet() is null");
            return false;
        }

        if (openData.getTier() == null) {
            Assertions.fail("mOpenData.getTier() is null");
            return false;
        }

        return true;
    }

    @Override
    public void onCreated(final Ad ad, boolean isCreated) {
        // A created state and a focused state map to the same visibility command. The boolean is
        // passed through unchanged.
        adCommandSink.send(AdCommands.visibility(isCreated));
    }

    @Override
    public void onFailed(@NonNull final AdInfo info) {
        // Null values are skipped, so an earlier non-null failed network or tier stays in place.
        if (info.getAdNet() != null) {
            openData.setLastFailedAdNet(info.getAdNet());
        }

        if (info.getTier() != null) {
            openData.setLastFailedTier(info.getTier());
        }
    }

    @Override
    public void onShown(final AdInfo info) {
        // Sends reset and then load for the shown network. Unlike onFailed and onStarted, this
        // stores the network and tier even when they are null.
        adCommandSink.send(AdCommands.reset());
        adCommandSink.send(AdCommands.load(info.getAdNet()));
        openData.setLastShownAdNet(info.getAdNet());
        openData.setLastShownTier(info.getTier());
    }

    @Override
    public void onExpanded(@NotNull final AdInfo info) {
        // The expand counts as suspicious only when no tap has been accepted.
        if (!tapped) {
            openData.setUrl(null);

            reportSuspiciousExpand(info.getAdNet(), info.getTier());
        }
    }

    @Override
    public void onStarted(@NonNull final AdInfo info) {
        // As in onFailed, null values are skipped. A started ad missing one field keeps the
        // earlier value, which hasAdNetAndTier then sees as present.
        if (info.getAdNet() != null) {
            openData.setAdNet(info.getAdNet());
        }

        if (info.getTier() != null) {
            openData.setTier(info.getTier());
        }
    }

    @Override
    public void onAttached(final ViewGroup container, final Ad ad) {
        // Containers of any other type get no touch listener. Taps on them never send a click or
        // set tapped.
        if (container instanceof FrameLayoutEx) {
            ((FrameLayoutEx) container).addTouchListener(touchListener);
        }
    }

    @Override
    public void onDetached(final ViewGroup container, final Ad ad) {
        if (container instanceof FrameLayoutEx) {
            ((FrameLayoutEx) container).removeTouchListener(touchListener);
        }
    }

    @Override
    public void onFocused(final Ad ad, boolean isFocused) {
        adCommandSink.send(AdCommands.visibility(isFocused));
    }

    private void reportSuspiciousExpand(String adNet, String tier) {
        // The label joins network and tier with a space, so network "n" and tier "t" give "n t".
        // The ad id comes from the info provider at the time of reporting.
        adEventLogger.trackTriggerEventWithoutChannel("browser", adNet + " " + tier, TriggerNum.BANNER_AD, adInfoProvider.getAdId());
        openData.setType("modal");
        Assertions.fail("Suspicious ad expand");
    }

    private class GestureTouchListener implements View.OnTouchListener {

        private final GestureDetector detector;

        GestureTouchListener(final Context context, final AdCommandSink adCommandSink) {
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(final MotionEvent e) {
                    // The tap returns false and does nothing until onStarted has set both network
                    // and tier.
                    if (hasAdNetAndTier(openData)) {
                        adCommandSink.send(AdCommands.click());
                        tapped = true;
                        // SimpleOnGestureListener's default onSingleTapUp returns false, so the
                        // tap is reported as not handled even after the click is sent.
                        return super.onSingleTapUp(e);
                    }
                    return false;
                }
            });
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            // Returns false so the touch is never consumed, and the view's own handling still
            // receives every event.
            detector.onTouchEvent(event);
            return false;
        }
    }
}

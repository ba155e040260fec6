/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Records an impression once a tracked view has shown at least half of itself for a second. The
 * views are checked four times a second while any is tracked.
 */
public class ImpressionTracker {
    private static final long POLL_INTERVAL_MILLIS = 250;
    private static final long MIN_VISIBLE_MILLIS = 1000;
    private static final int MIN_VISIBLE_PERCENT = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, Tracked> trackedViews = new WeakHashMap<>();
    private final Runnable poll = this::checkViews;
    private boolean polling = false;

    public ImpressionTracker(@NonNull Context context) {
    }

    public void addView(@NonNull View view, @NonNull StaticNativeAd ad) {
        trackedViews.put(view, new Tracked(ad));
        if (!polling) {
            polling = true;
            handler.postDelayed(poll, POLL_INTERVAL_MILLIS);
        }
    }

    public void removeView(@NonNull View view) {
        trackedViews.remove(view);
    }

    public void destroy() {
        trackedViews.clear();
        handler.removeCallbacks(poll);
        polling = false;
    }

    private void checkViews() {
        long now = SystemClock.uptimeMillis();
        Iterator<Map.Entry<View, Tracked>> iterator = trackedViews.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<View, Tracked> entry = iterator.next();
            Tracked tracked = entry.getValue();
            if (!isVisibleEnough(entry.getKey())) {
                tracked.visibleSince = 0;
                continue;
            }
            if (tracked.visibleSince == 0) {
                tracked.visibleSince = now;
            } else if (now - tracked.visibleSince >= MIN_VISIBLE_MILLIS) {
                iterator.remove();
                tracked.ad.recordImpression(entry.getKey());
            }
        }
        polling = !trackedViews.isEmpty();
        if (polling) {
            handler.postDelayed(poll, POLL_INTERVAL_MILLIS);
        }
    }

    private static boolean isVisibleEnough(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getParent() == null || !view.isShown()) {
            return false;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        long visibleArea = (long) visible.width() * visible.height();
        return area > 0 && visibleArea * 100 >= MIN_VISIBLE_PERCENT * area;
    }

    private static class Tracked {
        final StaticNativeAd ad;
        long visibleSince = 0;

        Tracked(StaticNativeAd ad) {
            this.ad = ad;
        }
    }
}

/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import android.os.SystemClock;

/** Measures time from the first start() of the process. */
public final class SmartCacheTimer {
    private static long startedAt = -1;

    private SmartCacheTimer() {
    }

    /** Starts the timer; later calls keep the first start. */
    public static synchronized void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized boolean isElapsed(long intervalMillis) {
        return startedAt >= 0 && SystemClock.elapsedRealtime() - startedAt >= intervalMillis;
    }
}

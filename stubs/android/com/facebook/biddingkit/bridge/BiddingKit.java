/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. */
package com.facebook.biddingkit.bridge;

import android.content.Context;

/** Holds the app context once initialised; the global timeout keeps its default. */
public final class BiddingKit {
    private static final int DEFAULT_TIMEOUT_MS = 1000;
    private static Context appContext;
    private static boolean debugBuild;

    private BiddingKit() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebugBuild(boolean debug) {
        debugBuild = debug;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getGlobalTimeoutMs() {
        return DEFAULT_TIMEOUT_MS;
    }
}

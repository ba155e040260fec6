/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. */
package com.facebook.biddingkit.bridge;

import android.content.Context;

/** Never initialised here: there is no app context, and the global timeout keeps its default. */
public final class BiddingKit {
    private static final int DEFAULT_TIMEOUT_MS = 1000;
    private static Context appContext;

    private BiddingKit() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getGlobalTimeoutMs() {
        return DEFAULT_TIMEOUT_MS;
    }
}

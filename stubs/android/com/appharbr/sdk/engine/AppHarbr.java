/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.engine;

import android.content.Context;

/** Never initialised here: there is no context, so every size falls back to 0 by 0. */
public final class AppHarbr {
    private static Context context;

    private AppHarbr() {
    }

    public static Context getContext() {
        return context;
    }
}

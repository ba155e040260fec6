// Stand-in for the ad SDK fork's TrackedContext, which is not served: the SDK marks the intents
// that an ad starts with an extra, and isIntentMarked reads that mark.
package com.mopub.common.util;

import android.content.Intent;

public final class TrackedContext {
    public static final String EXTRA_AD_INTENT_MARK = "com.mopub.common.util.TrackedContext.MARK";

    private TrackedContext() {
    }

    public static boolean isIntentMarked(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_AD_INTENT_MARK, false);
    }
}

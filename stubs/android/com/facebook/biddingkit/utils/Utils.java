/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. */
package com.facebook.biddingkit.utils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class Utils {
    private Utils() {
    }

    /** Asks the advertising id service; when it can't be asked, tracking counts as limited. */
    public static boolean getLimitAdTrackingEnabled(Context context) {
        if (context == null) {
            return true;
        }
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
        } catch (Exception e) {
            return true;
        }
    }
}

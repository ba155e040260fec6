/* Stand-in for the Verizon Ads SDK (com.verizon.ads), which is not served: only the members the code calls. No ad is ever filled. */
package com.verizon.ads;

import android.app.Application;
import android.content.Context;

/** Start and global settings of the SDK. */
public class VASAds {
    private static volatile boolean initialized;
    private static volatile String siteId;
    private static volatile boolean shareAdvertiserId;
    private static volatile boolean shareApplicationId;
    private static volatile boolean locationEnabled;
    private static volatile DataPrivacy dataPrivacy;

    public static boolean initialize(Application application, String site) {
        siteId = site;
        initialized = true;
        return true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Token for a bidding request; with no SDK behind it there is none. */
    public static String getBiddingToken(Context context) {
        return null;
    }

    public static void setShareAdvertiserIdEnabled(boolean enabled) {
        shareAdvertiserId = enabled;
    }

    public static void setShareApplicationIdEnabled(boolean enabled) {
        shareApplicationId = enabled;
    }

    public static void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    public static void setDataPrivacy(DataPrivacy privacy) {
        dataPrivacy = privacy;
    }
}

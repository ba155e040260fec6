/* Stand-in for the BidMachine SDK (io.bidmachine), which is not served: only the members the code calls. No auction ever returns a bid. */
package io.bidmachine;

import android.content.Context;
import androidx.annotation.Nullable;

/** Start and global settings of the SDK. */
public class BidMachine {
    private static volatile boolean initialized;
    private static volatile String sellerId;
    private static volatile TargetingParams targetingParams;
    private static volatile boolean testMode;
    private static volatile boolean loggingEnabled;
    private static volatile boolean subjectToGdpr;
    private static volatile boolean consentGiven;
    private static volatile String consentString;

    /** Told when the SDK has started. */
    public interface InitializationCallback {
        void onInitialized();
    }

    public static void initialize(Context context, String seller, @Nullable InitializationCallback callback) {
        sellerId = seller;
        initialized = true;
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setTargetingParams(TargetingParams params) {
        targetingParams = params;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setSubjectToGDPR(boolean subject) {
        subjectToGdpr = subject;
    }

    public static void setConsentConfig(boolean hasConsent, String consent) {
        consentGiven = hasConsent;
        consentString = consent;
    }
}

/* Stand-in for the Vungle SDK (com.vungle.warren), which is not served: only the members the code calls. */
package com.vungle.warren;

import android.content.Context;

/** Start and privacy settings of the SDK. */
public class Vungle {
    /** Whether the user agreed to data collection. */
    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private static volatile boolean initialized;
    private static volatile Consent consent;
    private static volatile String consentMessageVersion;
    private static volatile Consent ccpaStatus;

    public static void init(String appId, Context context, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            callback.onError(new com.vungle.warren.error.VungleException("app id is empty"));
            return;
        }
        initialized = true;
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void updateConsentStatus(Consent status, String messageVersion) {
        consent = status;
        consentMessageVersion = messageVersion;
    }

    public static void updateCCPAStatus(Consent status) {
        ccpaStatus = status;
    }
}

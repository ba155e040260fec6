/* Stand-in for the engine classes of the RentaTia ad-quality SDK (com.rentatia.sdk), which is not served: only the members the code calls. */
package com.rentatia.sdk.engine;

/** The ad networks the SDK can watch, by their configuration names. */
public enum AdSdk {
    NONE,
    ADMOB,
    GAM,
    INMOBI;

    /** The network named (case-insensitively) by value, or NONE. */
    public static AdSdk valueFrom(String value) {
        if (value != null) {
            for (AdSdk sdk : values()) {
                if (sdk.name().equalsIgnoreCase(value)) {
                    return sdk;
                }
            }
        }
        return NONE;
    }
}

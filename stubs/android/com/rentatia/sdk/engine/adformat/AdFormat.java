/* Stand-in for the engine classes of the RentaTia ad-quality SDK (com.rentatia.sdk), which is not served: only the members the code calls. */
package com.rentatia.sdk.engine.adformat;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE;

    /** The format named (case-insensitively) by value, or null. */
    public static AdFormat valueFrom(String value) {
        if (value != null) {
            for (AdFormat format : values()) {
                if (format.name().equalsIgnoreCase(value)) {
                    return format;
                }
            }
        }
        return null;
    }
}

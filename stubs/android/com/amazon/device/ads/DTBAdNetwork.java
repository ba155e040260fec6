/* Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.amazon.device.ads;

/** The mediation or ad server the app shows the bids through. */
public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER,
    ADMOB,
    MAX,
    OTHER
}

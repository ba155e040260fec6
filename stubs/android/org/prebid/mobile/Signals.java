/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

/** OpenRTB signals an ad unit announces. */
public class Signals {
    /** API frameworks the app supports. */
    public enum Api {
        VPAID_1,
        VPAID_2,
        MRAID_1,
        ORMMA,
        MRAID_2,
        MRAID_3,
        OMID_1
    }
}

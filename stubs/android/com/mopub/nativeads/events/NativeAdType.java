/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads.events;

/** How a native ad of the waterfall was bought. */
public enum NativeAdType {
    DEFAULT,
    BIDDING
}

/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.mobileads.events;

/** How a banner of the waterfall was bought. */
public enum BannerAdType {
    DEFAULT,
    BIDDING
}

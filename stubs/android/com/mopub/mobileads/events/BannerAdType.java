/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.mobileads.events;

/** How a banner of the waterfall was bought. */
public enum BannerAdType {
    DEFAULT("default"),
    BIDDING("bidding");

    private final String name;

    BannerAdType(String name) {
        this.name = name;
    }

    /** The type's name as the app's analytics report it. */
    public String getName() {
        return name;
    }
}

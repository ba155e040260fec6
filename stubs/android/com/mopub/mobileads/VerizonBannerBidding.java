/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.mobileads;

/** Custom event class of a bidding banner; header bidding names it as the adapter of its bids. */
public class VerizonBannerBidding {
}

/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads;

/** Custom event class of a bidding native ad; header bidding names it as the adapter of its bids. */
public class AppodealNativeBidding {
}

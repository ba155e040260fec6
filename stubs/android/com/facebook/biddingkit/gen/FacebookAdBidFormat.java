/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.facebook.biddingkit.gen;

/** Ad formats a bid can be asked for. */
public enum FacebookAdBidFormat {
    BANNER_320_50,
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90,
    BANNER_HEIGHT_250,
    INTERSTITIAL,
    NATIVE,
    REWARDED_VIDEO
}

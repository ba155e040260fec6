/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. */
package com.facebook.biddingkit.waterfall;

/** One entry of a waterfall. */
public interface WaterfallEntry {
}

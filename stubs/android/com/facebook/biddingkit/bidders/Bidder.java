/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. */
package com.facebook.biddingkit.bidders;

/** One bidder of an auction. */
public interface Bidder {
    String getBidderName();
}

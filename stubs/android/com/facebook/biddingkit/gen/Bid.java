/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. */
package com.facebook.biddingkit.gen;

/** A bid returned by a bidder. */
public interface Bid {
}

/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.facebook.biddingkit.gen;

/** A bid that tells its bidder whether it won. Price is in cents per thousand impressions. */
public interface BidWithNotification {
    double getPrice();

    void notifyWin();

    void notifyLoss();
}

/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. */
package com.facebook.biddingkit.bidders;

import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.waterfall.Waterfall;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

import org.json.JSONObject;

/** A bidder that builds its own request payload and is told who won. */
public interface InternalAuctionBidderWithNotifier extends Bidder {
    JSONObject getPayload(String auctionId);

    Bid requestBid(String auctionId);

    void notifyBidderWinner(String bidder, Waterfall waterfall, String auctionId);

    void notifyDisplayWinner(String bidder, WaterfallEntry entry, String auctionId);
}

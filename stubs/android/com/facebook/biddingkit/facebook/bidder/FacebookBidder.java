/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.facebook.biddingkit.facebook.bidder;

import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

/** Asks the Audience Network for a bid. Without an SDK behind it, no bid ever comes. */
public class FacebookBidder {
    private final String appId;
    private final String placementId;
    private final FacebookAdBidFormat format;
    private final String bidderToken;
    private final boolean testMode;

    private FacebookBidder(Builder builder) {
        appId = builder.appId;
        placementId = builder.placementId;
        format = builder.format;
        bidderToken = builder.bidderToken;
        testMode = builder.testMode;
    }

    public void retrieveBidWithNotificationCompleted(BidResponseCallback callback) {
        if (bidderToken == null || bidderToken.isEmpty()) {
            callback.handleBidResponseFailure("no bidder token");
        } else {
            callback.handleBidResponseFailure("no bid for placement " + placementId);
        }
    }

    /** Builds a bidder for one placement. */
    public static class Builder {
        private final String appId;
        private final String placementId;
        private final FacebookAdBidFormat format;
        private final String bidderToken;
        private boolean testMode;

        public Builder(String appId, String placementId, FacebookAdBidFormat format, String bidderToken) {
            this.appId = appId;
            this.placementId = placementId;
            this.format = format;
            this.bidderToken = bidderToken;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public FacebookBidder buildWithNotifier() {
            return new FacebookBidder(this);
        }
    }
}

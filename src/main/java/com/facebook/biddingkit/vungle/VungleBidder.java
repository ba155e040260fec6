/*
 * Adapts Vungle bid parameters to the bidding-kit bidder interface. A Builder gathers app,
 * placement, format, token and publisher values plus optional flags, and build() wraps that same
 * Builder in a VungleBidder. Each getPayload call writes the auction id into the shared Builder
 * and passes it, with the current time, to VungleBidderPayloadBuilder. The bidder keeps the
 * Builder reference itself, so setter calls made after build() still change later payloads.
 */
package com.facebook.biddingkit.vungle;

import com.facebook.biddingkit.bidders.Bidder;
import com.facebook.biddingkit.bidders.InternalAuctionBidderWithNotifier;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.gen.Bid;
import com.facebook.biddingkit.gen.VungleAdFormat;
import com.facebook.biddingkit.utils.Utils;
import com.facebook.biddingkit.waterfall.Waterfall;
import com.facebook.biddingkit.waterfall.WaterfallEntry;

import org.json.JSONObject;

public class VungleBidder implements InternalAuctionBidderWithNotifier {

    /**
     * getBidderName reads this field at call time; because it is not final, it returns whatever
     * value the field holds then.
     */
    public static String NAME = "VUNGLE_BIDDER";
    /**
     * The Builder passed to the constructor, kept by reference rather than copied, so the bidder
     * and its Builder share all state.
     */
    protected final Builder mBidderData;

    public VungleBidder(Builder builder) {
        this.mBidderData = builder;
    }

    @Override
    public String getBidderName() {
        return NAME;
    }

    @Override
    public JSONObject getPayload(String auctionId) {
        // Read once per call, so each payload carries the time of its own request.
        long headerBiddingTimestampMs = System.currentTimeMillis();
        // The payload builder reads the auction id from the Builder, so it must be stored here
        // before that call; it also stays set afterwards.
        mBidderData.setAuctionId(auctionId);

        return VungleBidderPayloadBuilder.getPayload(mBidderData, headerBiddingTimestampMs);
    }

    @Override
    public Bid requestBid(String auctionId) {
        return null;
    }

    @Override
    public void notifyBidderWinner(String bid, Waterfall waterfall, String auctionId) {

    }

    @Override
    public void notifyDisplayWinner(String bidder, WaterfallEntry entry, String auctionId) {

    }

    public static class Builder {

        /**
         * Every Builder reports this one fixed impression id through getImpressionId.
         */
        protected static final String IMPRESSION_ID = "Vungle Ad Impression";
        private String mAppId;
        private String mAppName;
        private String mBidToken;
        private String mPlacementId;
        private VungleAdFormat mAdFormat;
        private String mPublisherId;
        private String mAuctionId;
        private boolean mCoppa;
        private boolean mTestMode;
        /**
         * The global timeout is read once, when the Builder is created. A later change to the
         * global value does not reach an existing Builder; only setTimeoutMs changes it.
         */
        private int mTimeoutMs = BiddingKit.getGlobalTimeoutMs();


        /**
         * Stores the required values as given, with no null checks. Coppa and test mode start
         * false, and the auction id stays null until set.
         */
        public Builder(String appId, String appName, String placementId,
                       VungleAdFormat adFormat, String token, String publisherId) {
            this.mAppId = appId;
            this.mAppName = appName;
            this.mPlacementId = placementId;
            this.mAdFormat = adFormat;
            this.mBidToken = token;
            this.mPublisherId = publisherId;
        }

        /**
         * Returns this so setters can be chained. getPayload calls this too, which replaces any
         * value set here earlier.
         */
        public Builder setAuctionId(String auctionId) {
            this.mAuctionId = auctionId;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            this.mCoppa = coppa;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.mTestMode = testMode;
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            this.mTimeoutMs = timeoutMs;
            return this;
        }

        /**
         * Passes this Builder itself, so the new bidder sees every later setter call.
         */
        public Bidder build() {
            return new VungleBidder(this);
        }



        /**
         * GETTERS
         */

        protected VungleAdFormat getAdFormat() {
            return mAdFormat;
        }

        protected String getAppId() {
            return mAppId;
        }

        protected String getAppName() {
            return mAppName;
        }

        protected String getAuctionId() {
            return mAuctionId;
        }

        protected boolean getCoppa() {
            return mCoppa;
        }

        protected String getImpressionId() {
            return IMPRESSION_ID;
        }

        /**
         * Not stored: the limit-ad-tracking value is read from the app context on every call.
         */
        protected boolean getLmt() {
            return Utils.getLimitAdTrackingEnabled(BiddingKit.getAppContext());
        }

        protected String getPlacementId() {
            return mPlacementId;
        }

        protected String getPublisherId() {
            return mPublisherId;
        }

        protected boolean getTestMode() {
            return mTestMode;
        }

        protected int getTimeoutMs() {
            return mTimeoutMs;
        }

        protected String getToken() {
            return mBidToken;
        }
    }
}

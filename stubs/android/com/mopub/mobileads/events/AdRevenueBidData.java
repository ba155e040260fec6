/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.mobileads.events;

import androidx.annotation.Nullable;

/** What the winning bid pays and the highest bid of the auction; null when unknown. */
public class AdRevenueBidData {
    @Nullable
    private final Double revenue;
    @Nullable
    private final Double bid;

    public AdRevenueBidData(@Nullable Double revenue, @Nullable Double bid) {
        this.revenue = revenue;
        this.bid = bid;
    }

    @Nullable
    public Double getRevenue() {
        return revenue;
    }

    @Nullable
    public Double getBid() {
        return bid;
    }

    /** The winning bid's price, read under this name by the revenue tracking. */
    @Nullable
    public Double getMaxBidPrice() {
        return revenue;
    }

    /** The highest bid of the last auction, read under this name by the revenue tracking. */
    @Nullable
    public Double getMaxBidPriceLastAction() {
        return bid;
    }
}

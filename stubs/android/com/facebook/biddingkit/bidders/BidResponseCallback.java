/* Stand-in for Meta Bidding Kit (com.facebook.biddingkit), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.facebook.biddingkit.bidders;

import androidx.annotation.Nullable;
import com.facebook.biddingkit.gen.BidWithNotification;

/** Gets the bid of a request, or why there is none. */
public interface BidResponseCallback {
    void handleBidResponse(@Nullable BidWithNotification bidResponse);

    void handleBidResponseFailure(String errorMessage);
}

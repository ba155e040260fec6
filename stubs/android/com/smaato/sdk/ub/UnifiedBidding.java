/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.ub;

import androidx.annotation.Nullable;

/** Unified bidding requests. Without an SDK behind it, no bid ever comes. */
public final class UnifiedBidding {
    private UnifiedBidding() {
    }

    /** Gets a bid, or the error that kept it from coming. */
    public interface PrebidListener {
        void onPrebidResult(@Nullable UBBid bid, @Nullable UBBidRequestError error);
    }

    public static void prebidBanner(String adSpaceId, UBBannerSize size, PrebidListener listener) {
        if (adSpaceId == null || adSpaceId.isEmpty()) {
            listener.onPrebidResult(null, new UBBidRequestError(UBBidRequestError.Error.INVALID_REQUEST));
        } else {
            listener.onPrebidResult(null, new UBBidRequestError(UBBidRequestError.Error.NO_AD_AVAILABLE));
        }
    }
}

/* Stand-in for the BidMachine SDK (io.bidmachine), which is not served: only the members the code calls. No auction ever returns a bid. */
package io.bidmachine;

import android.content.Context;
import androidx.annotation.Nullable;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.utils.BMError;

/** One auction request. Without an SDK behind it, no auction ever returns a bid. */
public abstract class AdRequest<SelfType extends AdRequest<SelfType, ?>, ParamsType> {
    @Nullable
    private final AdRequestListener<SelfType> listener;
    @Nullable
    private final TargetingParams targetingParams;
    @Nullable
    private AuctionResult auctionResult;

    protected AdRequest(@Nullable AdRequestListener<SelfType> listener, @Nullable TargetingParams targetingParams) {
        this.listener = listener;
        this.targetingParams = targetingParams;
    }

    @Nullable
    public AuctionResult getAuctionResult() {
        return auctionResult;
    }

    @Nullable
    public TargetingParams getTargetingParams() {
        return targetingParams;
    }

    @SuppressWarnings("unchecked")
    public void request(Context context) {
        if (listener == null) {
            return;
        }
        if (!BidMachine.isInitialized()) {
            listener.onRequestFailed((SelfType) this, BMError.Request);
        } else {
            listener.onRequestFailed((SelfType) this, BMError.NoContent);
        }
    }

    /** Result of an auction request. */
    public interface AdRequestListener<T extends AdRequest> {
        void onRequestSuccess(T request, AuctionResult result);

        void onRequestFailed(T request, BMError error);

        void onRequestExpired(T request);
    }
}

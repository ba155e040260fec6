/* Stand-in for the BidMachine SDK (io.bidmachine), which is not served: only the members the code calls. No auction ever returns a bid. */
package io.bidmachine.banner;

import io.bidmachine.AdRequest;
import io.bidmachine.TargetingParams;

/** An auction request for a banner of one size. */
public class BannerRequest extends AdRequest<BannerRequest, BannerSize> {
    private final BannerSize size;

    private BannerRequest(BannerSize size, AdRequestListener<BannerRequest> listener, TargetingParams targetingParams) {
        super(listener, targetingParams);
        this.size = size;
    }

    public BannerSize getSize() {
        return size;
    }

    /** Builds a request. */
    public static class Builder {
        private BannerSize size = BannerSize.Size_320x50;
        private AdRequestListener<BannerRequest> listener;
        private TargetingParams targetingParams;

        public Builder setSize(BannerSize size) {
            this.size = size;
            return this;
        }

        public Builder setListener(AdRequestListener<BannerRequest> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTargetingParams(TargetingParams targetingParams) {
            this.targetingParams = targetingParams;
            return this;
        }

        public BannerRequest build() {
            return new BannerRequest(size, listener, targetingParams);
        }
    }
}

/* Stand-in for the BidMachine SDK (io.bidmachine), which is not served: only the members the code calls. No auction ever returns a bid. */
package io.bidmachine.nativead;

import io.bidmachine.AdRequest;
import io.bidmachine.TargetingParams;

/** An auction request for a native ad. */
public class NativeRequest extends AdRequest<NativeRequest, Void> {

    private NativeRequest(AdRequestListener<NativeRequest> listener, TargetingParams targetingParams) {
        super(listener, targetingParams);
    }

    /** Builds a request. */
    public static class Builder {
        private AdRequestListener<NativeRequest> listener;
        private TargetingParams targetingParams;

        public Builder setListener(AdRequestListener<NativeRequest> listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTargetingParams(TargetingParams targetingParams) {
            this.targetingParams = targetingParams;
            return this;
        }

        public NativeRequest build() {
            return new NativeRequest(listener, targetingParams);
        }
    }
}

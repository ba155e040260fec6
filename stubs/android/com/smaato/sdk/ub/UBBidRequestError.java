/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.ub;

/** Why a unified bid request failed. */
public final class UBBidRequestError {
    /** Kinds of failure. */
    public enum Error {
        NO_AD_AVAILABLE,
        INVALID_REQUEST,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }

    private final Error error;

    public UBBidRequestError(Error error) {
        this.error = error;
    }

    public Error getError() {
        return error;
    }
}

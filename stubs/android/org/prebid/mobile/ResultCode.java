/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

/** Outcome of a demand request. */
public enum ResultCode {
    SUCCESS,
    INVALID_ACCOUNT_ID,
    INVALID_CONFIG_ID,
    INVALID_SIZE,
    INVALID_CONTEXT,
    INVALID_NATIVE_REQUEST,
    NO_BIDS,
    PREBID_SERVER_ERROR,
    TIMEOUT,
    NETWORK_ERROR
}

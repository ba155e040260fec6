/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

/** An ad slot of the Prebid server, known by its config id. */
public abstract class AdUnit {
    private final String configId;

    protected AdUnit(String configId) {
        this.configId = configId;
    }

    public String getConfigId() {
        return configId;
    }

    /** Asks for bids; without an SDK behind it the answer is always that there are none. */
    public void fetchDemand(OnCompleteListener2 listener) {
        listener.onComplete(demandResult(), null);
    }

    /** Asks for bids, which would be put as keywords into adObject; there are never any. */
    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        listener.onComplete(demandResult());
    }

    private ResultCode demandResult() {
        if (configId == null || configId.isEmpty()) {
            return ResultCode.INVALID_CONFIG_ID;
        }
        String accountId = PrebidMobile.getPrebidServerAccountId();
        if (accountId == null || accountId.isEmpty()) {
            return ResultCode.INVALID_ACCOUNT_ID;
        }
        return ResultCode.NO_BIDS;
    }
}

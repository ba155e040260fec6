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
        if (configId == null || configId.isEmpty()) {
            listener.onComplete(ResultCode.INVALID_CONFIG_ID, null);
        } else if (PrebidMobile.getPrebidServerAccountId() == null || PrebidMobile.getPrebidServerAccountId().isEmpty()) {
            listener.onComplete(ResultCode.INVALID_ACCOUNT_ID, null);
        } else {
            listener.onComplete(ResultCode.NO_BIDS, null);
        }
    }
}

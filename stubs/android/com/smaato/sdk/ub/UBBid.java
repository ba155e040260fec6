/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.ub;

import java.util.Collections;
import java.util.Map;

/** A unified bid: its CPM and the extras its ad is loaded with. */
public final class UBBid {
    private final double bidPrice;
    private final Map<String, Object> metadata;

    public UBBid(double bidPrice, Map<String, Object> metadata) {
        this.bidPrice = bidPrice;
        this.metadata = metadata == null ? Collections.emptyMap() : metadata;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }
}

/* Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.amazon.device.ads;

import java.util.Collections;
import java.util.Map;

/** A bid: its creative id and the keywords that target it. */
public class DTBAdResponse {
    private final String crid;
    private final String moPubKeywords;
    private final Map<String, String> videoParams;

    public DTBAdResponse(String crid, String moPubKeywords, Map<String, String> videoParams) {
        this.crid = crid;
        this.moPubKeywords = moPubKeywords;
        this.videoParams = videoParams;
    }

    public String getCrid() {
        return crid;
    }

    public String getMoPubKeywords() {
        return moPubKeywords;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        return videoParams == null ? Collections.emptyMap() : videoParams;
    }
}

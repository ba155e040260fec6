/* Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One bid request. With no SDK behind it, a request always ends without fill. */
public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private final Map<String, String> customTargets = new HashMap<>();

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void putCustomTarget(String key, String value) {
        customTargets.put(key, value);
    }

    public void loadAd(DTBAdCallback callback) {
        if (sizes.isEmpty()) {
            callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "no ad size"));
        } else {
            callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "no bid"));
        }
    }
}

/* Stand-in for the Amazon Publisher Services SDK (com.amazon.device.ads), which is not served: only the members the code calls. No bid ever arrives from it. */
package com.amazon.device.ads;

/** Result of a bid request. */
public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse response);
}

/* Stand-in for the Vungle SDK (com.vungle.warren), which is not served: only the members the code calls. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/** Result of starting the SDK. */
public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}

/* Stand-in for the Vungle SDK (com.vungle.warren), which is not served: only the members the code calls. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void onAdStart(String placementReferenceId);

    void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked);

    void onAdEnd(String placementReferenceId);

    void onAdClick(String placementReferenceId);

    void onAdViewed(String placementReferenceId);

    void onAdLeftApplication(String placementReferenceId);

    void onAdRewarded(String placementReferenceId);

    void onError(String placementReferenceId, VungleException exception);
}

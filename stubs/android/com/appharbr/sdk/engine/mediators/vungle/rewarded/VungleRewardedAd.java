/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.engine.mediators.vungle.rewarded;

/** Names a Vungle rewarded placement. */
public class VungleRewardedAd {
    private final String placementReferenceId;

    public VungleRewardedAd(String placementReferenceId) {
        this.placementReferenceId = placementReferenceId;
    }

    public String getPlacementReferenceId() {
        return placementReferenceId;
    }
}

/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

import java.util.ArrayList;
import java.util.List;

/** A native ad slot: its context, placement, event trackers and assets. */
public class NativeAdUnit extends AdUnit {
    /** The content the ad is shown in. */
    public enum CONTEXT_TYPE {
        SOCIAL_CENTRIC
    }

    /** Finer kind of the content. */
    public enum CONTEXTSUBTYPE {
        GENERAL_SOCIAL
    }

    /** Where the ad sits. */
    public enum PLACEMENTTYPE {
        CONTENT_FEED
    }

    private CONTEXT_TYPE contextType;
    private CONTEXTSUBTYPE contextSubType;
    private PLACEMENTTYPE placementType;
    private final List<NativeEventTracker> eventTrackers = new ArrayList<>();
    private final List<NativeAsset> assets = new ArrayList<>();

    public NativeAdUnit(String configId) {
        super(configId);
    }

    public void setContextType(CONTEXT_TYPE type) {
        contextType = type;
    }

    public void setContextSubType(CONTEXTSUBTYPE type) {
        contextSubType = type;
    }

    public void setPlacementType(PLACEMENTTYPE type) {
        placementType = type;
    }

    public void addEventTracker(NativeEventTracker tracker) {
        eventTrackers.add(tracker);
    }

    void addAsset(NativeAsset asset) {
        assets.add(asset);
    }

    public List<NativeAsset> getAssets() {
        return new ArrayList<>(assets);
    }
}

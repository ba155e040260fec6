/* Stand-in for the Mintegral SDK (com.mbridge.msdk), which is not served: only the members the code calls. */
package com.mbridge.msdk.out;

/** Identifies a placement and unit. */
public class MBridgeIds {
    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUnitId() {
        return unitId;
    }
}

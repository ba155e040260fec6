/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

/** A text or data asset. */
public class NativeDataAsset extends NativeAsset {
    /** What the data is. */
    public enum DATA_TYPE {
        SPONSORED,
        DESC,
        CTATEXT
    }

    private DATA_TYPE dataType;

    public void setDataType(DATA_TYPE dataType) {
        this.dataType = dataType;
    }

    public DATA_TYPE getDataType() {
        return dataType;
    }
}

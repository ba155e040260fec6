/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

/** An image asset of at least the given size. */
public class NativeImageAsset extends NativeAsset {
    /** What the image shows. */
    public enum IMAGE_TYPE {
        ICON,
        MAIN
    }

    private final int minimumWidth;
    private final int minimumHeight;
    private IMAGE_TYPE imageType;

    public NativeImageAsset(int minimumWidth, int minimumHeight) {
        this.minimumWidth = minimumWidth;
        this.minimumHeight = minimumHeight;
    }

    public void setImageType(IMAGE_TYPE imageType) {
        this.imageType = imageType;
    }

    public IMAGE_TYPE getImageType() {
        return imageType;
    }

    public int getMinimumWidth() {
        return minimumWidth;
    }

    public int getMinimumHeight() {
        return minimumHeight;
    }
}

/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

/** Puts the assets a native request asks for into its ad unit. */
public final class NativeAssetsHelper {
    private NativeAssetsHelper() {
    }

    public static void setRequestAssets(NativeAdUnit adUnit, NativeAsset... assets) {
        for (NativeAsset asset : assets) {
            adUnit.addAsset(asset);
        }
    }
}

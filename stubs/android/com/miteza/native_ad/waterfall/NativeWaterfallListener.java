/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad.waterfall;

import adwaterfall.Waterfall;
import io.WaterfallError;

/** Told when the waterfall of networks to try has been loaded, or could not be. */
public interface NativeWaterfallListener {
    void onWaterfall(Waterfall waterfall);

    /** The waterfall could not be loaded; by default nothing is done. */
    default void onFailed(WaterfallError error) {
    }
}

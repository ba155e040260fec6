/* Stand-in for a class of the app-specific MoPub fork, which is not served (the served MoPub SDK lacks it): only the members the code calls. */
package com.mopub.nativeads.garlavel;

import java.util.List;

/** Told where ads go in a stream once the positioning is known. */
public interface NativeAdPositioningListener {
    void onPositionsLoaded(List<Integer> fixedPositions, int repeatingInterval);
}

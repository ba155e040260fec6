/* Stand-in for the engine classes of the RentaTia ad-quality SDK (com.rentatia.sdk), which is not served: only the members the code calls. */
package com.rentatia.sdk.engine.listeners;

/** Listeners of the watched ads, per format. */
public final class GEEvents {
    private GEEvents() {
    }

    public interface GEBannerEvents {
    }

    public interface GEInterstitialEvents {
    }

    public interface GERewardedAdEvents {
    }
}

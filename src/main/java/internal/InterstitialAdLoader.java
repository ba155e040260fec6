package internal;

import androidx.annotation.Nullable;

import com.rentatia.sdk.engine.AdSdk;
import com.rentatia.sdk.engine.adformat.AdFormat;
import com.rentatia.sdk.engine.listeners.GEEvents;

/**
 * Starts watching a interstitial.
 */
public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    /**
     * Returns null when the network is not monitored; throws when there is nothing to watch.
     */
    @Nullable
    public static AdController load(AdSdk adSdk, AdStateTracker tracker, Object adContainer, Object adLoader,
                                    @Nullable GEEvents.GEInterstitialEvents events) throws LoadException {
        if (adContainer == null && adLoader == null) {
            throw new LoadException("No interstitial to watch for " + adSdk);
        }
        if (!AdStateTracker.isMonitored(adSdk)) {
            return null;
        }
        return new AdController(adSdk, AdFormat.INTERSTITIAL, adContainer, adLoader, events);
    }
}

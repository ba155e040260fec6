package internal;

import androidx.annotation.Nullable;

import com.rentatia.sdk.engine.AdSdk;
import com.rentatia.sdk.engine.adformat.AdFormat;

/**
 * Checks a native ad before it is shown.
 */
public final class NativeAdChecker {
    private NativeAdChecker() {
    }

    /**
     * Returns the controller whose result decides the ad, or null when the network is not
     * monitored (the ad counts as verified).
     */
    @Nullable
    public static AdController check(AdSdk adSdk, AdStateTracker tracker, Object nativeAd) throws LoadException {
        if (nativeAd == null) {
            throw new LoadException("No native ad to check for " + adSdk);
        }
        if (!AdStateTracker.isMonitored(adSdk)) {
            return null;
        }
        return new AdController(adSdk, AdFormat.NATIVE, nativeAd, null, null);
    }
}

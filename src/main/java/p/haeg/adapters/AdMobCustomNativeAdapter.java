package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;

/**
 * A Google custom-format native ad; it is read like a unified native ad, with its own keys.
 */
public class AdMobCustomNativeAdapter extends UnifiedNativeAd {
    public AdMobCustomNativeAdapter(AdSdk adSdk, @NonNull AdMetadata adMetadata, @NonNull NativeAdParams adParams) {
        super(adSdk, adMetadata, adParams);
    }
}

package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * Builds the lifecycle of an AppLovin interstitial.
 */
public class AppLovinInterstitialFactory {

    @NonNull
    public AdLifecycle create(@NonNull AdAdapterContext context) {
        return new ApplovinInterstitialAd(context);
    }
}

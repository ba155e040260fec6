package p.haeg.adapters;

import androidx.annotation.NonNull;

/**
 * Builds the lifecycle of a Chartboost interstitial, which is a VAST ad.
 */
public class ChartboostInterstitialFactory {

    @NonNull
    public AdLifecycle create(@NonNull AdAdapterContext context) {
        return new ChartboostInterstitialVastAd(context);
    }
}

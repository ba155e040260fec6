/*
 * Tracks a Google Ad Manager interstitial: the constructor registers the ad activity class and
 * starts tracking, and initAdapter wraps the ad object with the GAM interstitial helper config
 * fetched from the registry.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Google Ad Manager interstitial ad.
 */
public class GamInterstitialAdapter extends AdAdapter {

    public GamInterstitialAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.GAM, AdFormat.INTERSTITIAL, "com.google.android.gms.ads.AdActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }

    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        // The cast needs the registry to return an AdMobHelper for GAM interstitials; anything
        // else throws ClassCastException.
        adWrapper = new AdMobInterstitialAdapter2(adapterRef, adMetadata, (AdMobHelper) AdSdkRegistry.getInstance().getAdNetworkConfig(AdSdk.GAM, AdFormat.INTERSTITIAL));
    }
}

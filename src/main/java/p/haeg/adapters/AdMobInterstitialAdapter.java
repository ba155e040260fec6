/*
 * Follows an AdMob interstitial. The constructor describes the ad, including the full-screen
 * activity to watch, and starts it. initAdapter later wraps the network's adapter object.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a AdMob interstitial ad.
 */
public class AdMobInterstitialAdapter extends AdAdapter {

    public AdMobInterstitialAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.ADMOB, AdFormat.INTERSTITIAL, "com.google.android.gms.ads.AdActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }

    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        // For ADMOB the registry always builds an AdMobHelper, here with the
        // ADMOB_INTERSTITIAL_JSON key, so the cast holds.
        adWrapper = new AdMobInterstitialAdapter2(adapterRef, adMetadata, (AdMobHelper) AdSdkRegistry.getInstance().getAdNetworkConfig(AdSdk.ADMOB, AdFormat.INTERSTITIAL));
    }
}

/*
 * Follows an AdMob rewarded ad the same way as the interstitial one, but with the REWARDED format
 * and its own wrapper.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a AdMob rewarded ad.
 */
public class AdMobRewardedAdapter extends AdAdapter {

    public AdMobRewardedAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.ADMOB, AdFormat.REWARDED, "com.google.android.gms.ads.AdActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }

    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        // The registry's AdMob config for REWARDED uses the UNCACHEABLE key, the same key passed
        // here to the wrapper.
        adWrapper = new AdmobRewardedAd(adapterRef, adMetadata, (AdMobHelper) AdSdkRegistry.getInstance().getAdNetworkConfig(AdSdk.ADMOB, AdFormat.REWARDED), AdDataKeys.UNCACHEABLE);
    }
}

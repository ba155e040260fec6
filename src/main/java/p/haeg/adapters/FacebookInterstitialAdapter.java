/*
 * Sets up the lifecycle adapter of a Meta interstitial, whose ad data is wrapped in
 * FacebookInterstitialAd.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Meta interstitial ad.
 */
public class FacebookInterstitialAdapter extends AdAdapter {

    public FacebookInterstitialAdapter(@NonNull AdAdapterContext context) {
        // Names the Meta ad activity class, where the banner adapters pass null.
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.FACEBOOK, AdFormat.INTERSTITIAL, "com.facebook.ads.AudienceNetworkActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }

    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        // Builds the Meta-specific wrapper from the ad reference and its metadata, in place of the
        // inherited behaviour.
        adWrapper = new FacebookInterstitialAd(adapterRef, adMetadata);
    }
}

/*
 * Tracks a Vungle interstitial, naming the Vungle full-screen activity class in its config, then
 * setting the ad up with the context's listener and metadata.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Vungle interstitial ad, described by its metadata.
 */
public class VungleInterstitialAdapter extends AdAdapter {

    public VungleInterstitialAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.VUNGLE, AdFormat.INTERSTITIAL, "com.vungle.warren.ui.VungleActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

/*
 * Builds a Fyber interstitial as an anonymous AdAdapter whose initAdapter wraps the ad in a
 * FyberRewardedAd with an interstitial FyberAdRenderer, then starts it with initAd and returns it
 * as the AdLifecycle.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Builds the lifecycle of a Fyber interstitial, whose data is read by a FyberAdRenderer.
 */
public class FyberInterstitialFactory {

    @NonNull
    public AdLifecycle create(@NonNull AdAdapterContext context) {
        // The activity name lets isAdActivity match the network's full-screen activity by exact
        // class name.
        AdAdapter adapter = new AdAdapter(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.FYBER, AdFormat.INTERSTITIAL,
                "com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity", null)) {
            @Override
            public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
                adWrapper = new FyberRewardedAd(adapterRef, adMetadata, new FyberAdRenderer(adMetadata.getSdk(), AdFormat.INTERSTITIAL, AdDataKeys.UNCACHEABLE));
            }
        };
        adapter.initAd(context.getAdListener(), context.getAdMetadata(), null);
        return adapter;
    }
}

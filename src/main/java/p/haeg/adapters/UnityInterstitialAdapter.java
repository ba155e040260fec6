/*
 * Tracks a Unity interstitial, building its config from the context and naming the Unity ad-unit
 * activity class, then setting the ad up with the context's listener and metadata.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Unity interstitial ad, described by its metadata.
 */
public class UnityInterstitialAdapter extends AdAdapter {

    public UnityInterstitialAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.UNITY, AdFormat.INTERSTITIAL, "com.unity3d.services.ads.adunit.AdUnitActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

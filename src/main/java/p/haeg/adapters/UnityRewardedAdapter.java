/*
 * Tracks a Unity rewarded ad with the same config as the interstitial, the ad-unit activity class.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Unity rewarded ad.
 */
public class UnityRewardedAdapter extends AdAdapter {

    public UnityRewardedAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.UNITY, AdFormat.REWARDED, "com.unity3d.services.ads.adunit.AdUnitActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }

    /**
     * Wraps the given adapter reference and metadata in a UnityRewardedAdapter2, which replaces
     * the current adWrapper.
     */
    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        adWrapper = new UnityRewardedAdapter2(adapterRef, adMetadata);
    }
}

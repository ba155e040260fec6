/*
 * Tracks an InMobi rewarded ad with the same activity class as the interstitial; initAd runs in
 * the constructor, after super has built the config.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a InMobi rewarded ad, described by its metadata.
 */
public class InMobiRewardedAdapter extends AdAdapter {

    public InMobiRewardedAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.INMOBI, AdFormat.REWARDED, "com.inmobi.ads.rendering.InMobiAdActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

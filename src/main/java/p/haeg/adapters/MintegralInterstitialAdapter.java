/*
 * Tracks a Mintegral interstitial; isAdActivity matches only an activity whose class name equals
 * the MBRewardVideoActivity name given here, and initAd starts tracking after super stores that
 * config.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Mintegral interstitial ad, described by its metadata.
 */
public class MintegralInterstitialAdapter extends AdAdapter {

    public MintegralInterstitialAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.MINTEGRAL, AdFormat.INTERSTITIAL, "com.mbridge.msdk.reward.player.MBRewardVideoActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

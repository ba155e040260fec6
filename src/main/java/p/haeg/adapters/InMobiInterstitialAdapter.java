/*
 * Tracks an InMobi interstitial through the shared AdAdapter flow; isAdActivity matches only the
 * InMobi ad activity named here, and initAd starts tracking once the config is built.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a InMobi interstitial ad, described by its metadata.
 */
public class InMobiInterstitialAdapter extends AdAdapter {

    public InMobiInterstitialAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.INMOBI, AdFormat.INTERSTITIAL, "com.inmobi.ads.rendering.InMobiAdActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

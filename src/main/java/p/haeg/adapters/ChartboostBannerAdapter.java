/*
 * Sets up a banner lifecycle adapter for Chartboost ads, configured for AdSdk.CHARTBOOST and
 * AdFormat.BANNER.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Chartboost banner ad, described by its metadata.
 */
public class ChartboostBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public ChartboostBannerAdapter(@NonNull AdAdapterContext context) {
        // Passes null in the place where the interstitial adapters name their ad activity class.
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.CHARTBOOST, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

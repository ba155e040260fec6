/*
 * Follows an AppLovin banner. The ad is described only by its metadata, with no full-screen
 * activity to watch, and it is started at once on construction.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a AppLovin banner ad, described by its metadata.
 */
public class AppLovinBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public AppLovinBannerAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.APPLOVIN, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

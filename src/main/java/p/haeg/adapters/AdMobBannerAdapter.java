/*
 * Builds an adapter for an AdMob banner, taking the event listener, metadata and ad listener from
 * the context.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a AdMob banner ad, described by its metadata.
 */
public class AdMobBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public AdMobBannerAdapter(@NonNull AdAdapterContext context) {
        // No ad activity class is given, since for banners the ad is a view.
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.ADMOB, AdFormat.BANNER, null, null));
        // Runs in the constructor, so adWrapper exists once the adapter is built.
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

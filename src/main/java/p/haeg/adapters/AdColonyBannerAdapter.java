/*
 * Builds an adapter for an AdColony banner, taking the event listener, metadata and ad listener
 * from the context.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a AdColony banner ad, described by its metadata.
 */
public class AdColonyBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public AdColonyBannerAdapter(@NonNull AdAdapterContext context) {
        // No ad activity class is given, since for banners the ad is a view.
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.ADCOLONY, AdFormat.BANNER, null, null));
        // Runs in the constructor, so adWrapper exists once the adapter is built.
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

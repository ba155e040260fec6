/*
 * Tracks an ironSource banner through the shared AdAdapter flow; with a null activity class and a
 * null request, isAdActivity never matches.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a ironSource banner ad, described by its metadata.
 */
public class IronSourceBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public IronSourceBannerAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.IRONSOURCE, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

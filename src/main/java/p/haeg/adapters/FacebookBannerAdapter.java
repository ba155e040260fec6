/*
 * Sets up a banner lifecycle adapter for Meta ads, configured for AdSdk.FACEBOOK and
 * AdFormat.BANNER, and initialises it during construction.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Meta banner ad, described by its metadata.
 */
public class FacebookBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public FacebookBannerAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.FACEBOOK, AdFormat.BANNER, null, null));
        // initAd takes the context's listener and metadata, with no extra argument.
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

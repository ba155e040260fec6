/*
 * Tracks a Fyber banner through the shared AdAdapter flow, with no show activity and no
 * player-data request.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Fyber banner ad, described by its metadata.
 */
public class FyberBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public FyberBannerAdapter(@NonNull AdAdapterContext context) {
        // A null activity class makes isAdActivity return false for every activity.
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.FYBER, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

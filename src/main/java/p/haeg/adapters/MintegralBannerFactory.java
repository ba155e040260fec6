/*
 * Tracks a Mintegral banner through the shared AdAdapter flow, with no show activity and no
 * request, so only the listener and metadata from the context drive it.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Mintegral banner ad, described by its metadata.
 */
public class MintegralBannerFactory extends AdAdapter implements BannerNetworkAdapter {

    public MintegralBannerFactory(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.MINTEGRAL, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

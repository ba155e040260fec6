/*
 * Tracks a Vungle banner through a MintegralAdConfig built from the context's listener and
 * metadata, with both trailing arguments null and no activity named.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Vungle banner ad, described by its metadata.
 */
public class VungleBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public VungleBannerAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.VUNGLE, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

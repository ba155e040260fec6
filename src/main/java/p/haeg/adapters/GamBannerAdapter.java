package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Google Ad Manager banner ad, described by its metadata.
 */
public class GamBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public GamBannerAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.GAM, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

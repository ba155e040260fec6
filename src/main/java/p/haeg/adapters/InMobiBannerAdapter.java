/*
 * Tracks an InMobi banner with no show activity; initAdapter wraps the ad in an
 * InMobiBannerAdapter2 built from the InMobi section of the remote config.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a InMobi banner ad.
 */
public class InMobiBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public InMobiBannerAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.INMOBI, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }

    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        // The banner config is read from RemoteConfig at init time, keyed by the network's name.
        adWrapper = new InMobiBannerAdapter2(adapterRef, adMetadata, new AdBannerConfig(RemoteConfig.instance.getConfig().getJsonObject(AdSdk.INMOBI.getName())));
    }
}

package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.listeners.AHListener;

/**
 * Builds a BannerAd and, for a known type, the lifecycle adapter of its network with the banner
 * view as the ad.
 */
public class BannerAdCreator {

    @NonNull
    public static BannerAd create(BannerType type, @NonNull AdConfig2 config, @NonNull Object bannerView, Object listener, AHListener ahListener, AdReportData tracker) {
        BannerNetworkAdapter adapter = null;
        if (type != null) {
            AdMetadata metadata = new AdMetadata(type.getSdk(), bannerView);
            adapter = AdNetworkFactory.createBannerAdapter(type.getSdk(),
                    new AdAdapterContext(config, metadata, bannerView, tracker, ahListener, null, null, null));
            if (adapter != null) {
                adapter.attachView(bannerView);
            }
        }
        return new BannerAd(type, config, bannerView, listener, ahListener, adapter);
    }
}

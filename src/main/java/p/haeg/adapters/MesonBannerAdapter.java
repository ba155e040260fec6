/*
 * Tracks a Meson banner with no show activity; initAdapter wraps the ad in a MesonBannerAd that
 * starts in the ATTACHED view state.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Meson banner ad.
 */
public class MesonBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public MesonBannerAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.MESON, AdFormat.BANNER, null, null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }

    @Override
    public void initAdapter(Object adapterRef, AdMetadata adMetadata) {
        // The view state is fixed at ATTACHED for every ad this adapter wraps.
        adWrapper = new MesonBannerAd(adapterRef, adMetadata, AdViewState.ATTACHED);
    }
}

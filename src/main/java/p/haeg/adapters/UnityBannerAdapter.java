/*
 * Tracks a Unity banner through a MintegralAdConfig built from the context's event listener and
 * metadata, with neither a class name nor the last argument given.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Unity banner ad, described by its metadata.
 */
public class UnityBannerAdapter extends AdAdapter implements BannerNetworkAdapter {

    public UnityBannerAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.UNITY, AdFormat.BANNER, null, null));
        // Runs after super, so the config already exists when the ad is set up.
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

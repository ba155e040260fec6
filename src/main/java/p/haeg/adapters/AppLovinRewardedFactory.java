/*
 * Builds an AppLovin rewarded lifecycle from a plain AdAdapter that watches AppLovin's full-screen
 * activity.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Builds the lifecycle of an AppLovin rewarded ad, described by its metadata.
 */
public class AppLovinRewardedFactory {

    @NonNull
    public AdLifecycle create(@NonNull AdAdapterContext context) {
        // The empty braces make an anonymous subclass of AdAdapter with no overrides.
        AdAdapter adapter = new AdAdapter(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.APPLOVIN, AdFormat.REWARDED,
                "com.applovin.adview.AppLovinFullscreenActivity", null)) {
        };
        // initAd runs before the adapter is returned, so callers get it already started.
        adapter.initAd(context.getAdListener(), context.getAdMetadata(), null);
        return adapter;
    }
}

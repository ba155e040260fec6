/*
 * Tracks an ironSource interstitial, recognising its show activity by the exact ControllerActivity
 * class name; initAd runs last in the constructor, once super has stored the config.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a ironSource interstitial ad, described by its metadata.
 */
public class IronSourceInterstitialAdapter extends AdAdapter {

    public IronSourceInterstitialAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.IRONSOURCE, AdFormat.INTERSTITIAL, "com.ironsource.sdk.controller.ControllerActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

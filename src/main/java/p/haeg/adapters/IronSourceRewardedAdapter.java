/*
 * Tracks an ironSource rewarded ad; it shares the interstitial's activity class, so isAdActivity
 * alone can't tell the two formats apart, while the config's format field can.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a ironSource rewarded ad, described by its metadata.
 */
public class IronSourceRewardedAdapter extends AdAdapter {

    public IronSourceRewardedAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.IRONSOURCE, AdFormat.REWARDED, "com.ironsource.sdk.controller.ControllerActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

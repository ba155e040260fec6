/*
 * Builds an adapter for an AdColony interstitial from the context's event listener, metadata and
 * listener.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a AdColony interstitial ad, described by its metadata.
 */
public class AdColonyInterstitialAdapter extends AdAdapter {

    public AdColonyInterstitialAdapter(@NonNull AdAdapterContext context) {
        // The activity class name lets onAdDisplayed ask the config whether a displayed object is
        // the network's ad activity.
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.ADCOLONY, AdFormat.INTERSTITIAL, "com.adcolony.sdk.AdColonyInterstitialActivity", null));
        // The wrapper is built here, before any lifecycle call arrives.
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

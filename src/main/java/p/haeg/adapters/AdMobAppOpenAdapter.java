package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a AdMob app-open ad, described by its metadata. App-open ads are shown like interstitials.
 */
public class AdMobAppOpenAdapter extends AdAdapter {

    public AdMobAppOpenAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.ADMOB, AdFormat.INTERSTITIAL, "com.google.android.gms.ads.AdActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Follows a Google Ad Manager app-open ad, described by its metadata. App-open ads are shown like interstitials.
 */
public class GamAppOpenAdapter extends AdAdapter {

    public GamAppOpenAdapter(@NonNull AdAdapterContext context) {
        super(context, new MintegralAdConfig(context.getEventListener(), context.getAdMetadata(), AdSdk.GAM, AdFormat.INTERSTITIAL, "com.google.android.gms.ads.AdActivity", null));
        initAd(context.getAdListener(), context.getAdMetadata(), null);
    }
}

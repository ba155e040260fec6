/*
 * Wraps an AppLovin native ad object with its metadata; its data is read under the UNCACHEABLE
 * key.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * A AppLovin native ad.
 */
public class AppLovinNativeAdapter extends AdMetadataWrapper {
    public AppLovinNativeAdapter(Object nativeAd, @NonNull AdMetadata metadata) {
        super(nativeAd, metadata, AdSdk.APPLOVIN, AdFormat.NATIVE, AdDataKeys.UNCACHEABLE);
    }
}

/*
 * Wraps an InMobi native ad object with its metadata, as a native-format ad whose data key is
 * UNCACHEABLE.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * A InMobi native ad.
 */
public class InMobiNativeAdapter extends AdMetadataWrapper {
    public InMobiNativeAdapter(Object nativeAd, @NonNull AdMetadata metadata) {
        super(nativeAd, metadata, AdSdk.INMOBI, AdFormat.NATIVE, AdDataKeys.UNCACHEABLE);
    }
}

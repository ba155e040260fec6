package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * What a creative holder reads: the network, the format and the data key.
 */
public class AdConfig {
    public final AdSdk sdk;
    public final AdFormat format;
    public final AdDataKeys key;

    public AdConfig(@NonNull AdSdk sdk, @NonNull AdFormat format, @NonNull AdDataKeys key) {
        this.sdk = sdk;
        this.format = format;
        this.key = key;
    }
}

package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * What is read from a full-screen ad's player: the network and format, the data key, how much is
 * read (limit) and the depth or interval setting, and the name the result is stored under.
 */
public class MintegralRequestParams {
    public final AdSdk sdk;
    public final AdFormat format;
    public final ResponseFormat responseFormat;
    public final AdMetadata metadata;
    public final AdDataKeys key;
    public final int limit;
    public final int interval;
    public final String name;

    public MintegralRequestParams(@NonNull AdSdk sdk, @NonNull AdFormat format, @NonNull ResponseFormat responseFormat, AdMetadata metadata,
                                  @NonNull AdDataKeys key, int limit, int interval, String name) {
        this.sdk = sdk;
        this.format = format;
        this.responseFormat = responseFormat;
        this.metadata = metadata;
        this.key = key;
        this.limit = limit;
        this.interval = interval;
        this.name = name;
    }
}

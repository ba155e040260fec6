package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;

/**
 * What a native report reads from the ad it describes.
 */
public interface ChartboostListener extends AdObjectSource {
    @NonNull
    String getIdentifier(Object adObject);

    String getCreativeId();

    AdSize getAdFormatConfig();

    AdSdk getNetwork();

    String getAdId();
}

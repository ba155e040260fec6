package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

/**
 * Creative data of a banner, read out of the loaded ad down to the depth the banner config sets
 * for the network.
 */
public class BannerDelegate extends CreativeHolder {
    public final AdBannerConfig config;

    public BannerDelegate(AdBannerConfig config, AdSdk sdk, AdFormat format, @NonNull AdDataKeys key) {
        super(sdk, format, key);
        this.config = config;
    }

    public void loadCampaign(@NonNull WeakReference<Object> ad) {
        adReference = ad;
        Object loaded = ad.get();
        if (loaded != null) {
            int depth = config != null ? config.getDataConfig().getActualMd(sdk, format) : ExtractionLimits.Defaults.getMaxDepth();
            json = AdValueExtractor.extract(key, loaded, depth, null, depth);
        }
    }
}

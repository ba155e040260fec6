package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

/**
 * Creative data of a native banner or an interstitial of the JSON kind.
 */
public class NativeBannerHolder extends CreativeHolder {
    private boolean paused = false;

    public NativeBannerHolder(AdSdk sdk, AdFormat format, @NonNull AdDataKeys key) {
        super(sdk, format, key);
    }

    public void setAd(@NonNull WeakReference<Object> ad) {
        load(ad);
    }

    public void attachView(@NonNull WeakReference<Object> view) {
        load(view);
    }

    /**
     * Reads the creative again when the ad is shown, unless the holder is paused.
     */
    public void render() {
        if (!paused) {
            load();
        }
    }

    public void pause() {
        paused = true;
    }

    @NonNull
    public AdConfig getConfig() {
        return new AdConfig(sdk, format, key);
    }

    /**
     * The identifier used when no mediation name is known: the creative id, else the ad id.
     */
    @NonNull
    public String getFallbackValue() {
        String creativeId = getCreativeId();
        if (creativeId != null) {
            return creativeId;
        }
        String adId = value("ad_id", "id");
        return adId != null ? adId : "";
    }

    public String getTag() {
        return value("tag");
    }

    @NonNull
    public String getAdUnitId() {
        String adUnitId = value("ad_unit_id", "placement_id", "placementId");
        return adUnitId != null ? adUnitId : "";
    }

    public void release() {
        clear();
        paused = false;
    }
}

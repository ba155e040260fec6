package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

/**
 * Creative data of a Unity rewarded ad.
 */
public class UnityAdRenderer extends CreativeHolder {

    public UnityAdRenderer(AdSdk sdk) {
        super(sdk, AdFormat.REWARDED, AdDataKeys.UNCACHEABLE);
    }

    public void loadCampaign(@NonNull WeakReference<Object> ad) {
        load(ad);
    }

    /**
     * Reads the creative again when the ad is shown.
     */
    public void onShow() {
        load();
    }

    /**
     * The creative id; when none was read yet, it is read from the given ad.
     */
    public String getCreativeId(Object ad) {
        if (json == null && ad != null) {
            load(new WeakReference<>(ad));
        }
        return getCreativeId();
    }
}

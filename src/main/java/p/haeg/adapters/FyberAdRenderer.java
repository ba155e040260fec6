package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

/**
 * Creative data of a Fyber full-screen ad, read when the ad object is set and kept until stop.
 */
public class FyberAdRenderer extends CreativeHolder {

    public FyberAdRenderer(AdSdk sdk, AdFormat format, @NonNull AdDataKeys key) {
        super(sdk, format, key);
    }

    public void setAdReference(@NonNull WeakReference<Object> ad) {
        load(ad);
    }

    public String getAdId() {
        return value("ad_id", "id");
    }

    public String getAdvertiser() {
        return value("advertiser", "adomain", "advertiser_domain");
    }

    public String getLandingPage() {
        return value("landing_page", "click_url", "clickUrl");
    }

    public void stop() {
        adReference.clear();
    }

    public void release() {
        clear();
    }
}

package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Base of the creative holders: keeps the ad weakly and the JSON read out of it, and reads the
 * common creative fields from that JSON.
 */
abstract class CreativeHolder implements AdRenderer {
    public final AdSdk sdk;
    public final AdFormat format;
    public final AdDataKeys key;
    protected WeakReference<Object> adReference = new WeakReference<>(null);
    protected JSONObject json;

    CreativeHolder(AdSdk sdk, AdFormat format, @NonNull AdDataKeys key) {
        this.sdk = sdk;
        this.format = format;
        this.key = key;
    }

    /**
     * Reads the JSON of the held ad again; with no ad it keeps what was read before.
     */
    protected void load() {
        Object ad = adReference.get();
        if (ad != null) {
            json = AdValueExtractor.extract(key, ad, ExtractionLimits.Defaults.getMaxSize(), null, ExtractionLimits.Defaults.getMaxDepth());
        }
    }

    protected void load(@NonNull WeakReference<Object> ad) {
        adReference = ad;
        load();
    }

    /**
     * The first non-empty value among the names, or null.
     */
    protected String value(String... names) {
        if (json == null) {
            return null;
        }
        for (String name : names) {
            String value = json.optString(name, null);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    @Override
    public Object getCampaignJson() {
        return json;
    }

    public String getCreativeId() {
        return value("creative_id", "creativeId", "crid", "cid");
    }

    public String getRequestId() {
        return value("request_id", "requestId", "rid");
    }

    public String getHtml() {
        return value("html", "ad_html", "adm", "markup");
    }

    public void clear() {
        adReference.clear();
        json = null;
    }
}

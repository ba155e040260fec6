/*
 * Base for configuration sections that drive polling. It reads the section named by key and
 * deserializes five sub-objects with Gson: dynamic poller settings ("dpc"), web view ("wv"), web
 * view player ("wv_p"), data ("data") and ad ("ac"). Each loader falls back to an empty default
 * object when its sub-object is missing or is not an object. The constructor calls parse, which
 * runs the superclass parse before the loaders, so all five fields are set once construction
 * finishes.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefDynamicPollerConfigAdNetworksDetails;
import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;

import org.json.JSONObject;

public abstract class PollerConfig extends BaseConfig {
    public RefDynamicPollerConfigAdNetworksDetails dynamicPollerConfig;
    public RefGenericConfigAdNetworksDetails wvConfig;
    public RefGenericConfigAdNetworksDetails wvPlayerConfig;
    public RefGenericConfigAdNetworksDetails dataConfig;
    public RefGenericConfigAdNetworksDetails adConfig;

    public PollerConfig(JSONObject jsonObject, String key) {
        super(jsonObject, key);
        // Replaces configJson with the keyed section when it exists; otherwise it keeps whatever
        // the superclass set. The loaders call configJson.optJSONObject, so configJson must be
        // non-null by the time parse runs.
        if (jsonObject != null && jsonObject.has(key)) {
            this.configJson = jsonObject.optJSONObject(key);
        }
        parse();
    }

    @Override
    public void parse() {
        // Superclass parsing runs first, then the five loaders.
        super.parse();
        loadDynamicPollerConfig();
        loadWvConfig();
        loadWvPlayerConfig();
        loadDataConfig();
        loadAdConfig();
    }

    @NonNull
    public RefDynamicPollerConfigAdNetworksDetails getDynamicPollerConfig() {
        return dynamicPollerConfig;
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getWvConfig() {
        return wvConfig;
    }

    public final void loadAdConfig() {
        // The ad config is stored under the short key "ac".
        JSONObject dataJson = configJson.optJSONObject("ac");
        if (dataJson == null) {
            this.adConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            this.adConfig = gson.fromJson(dataJson.toString(),
                    RefGenericConfigAdNetworksDetails.class);
        }
    }

    public final void loadDataConfig() {
        JSONObject dataJson = configJson.optJSONObject("data");
        if (dataJson == null) {
            this.dataConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            this.dataConfig = gson.fromJson(dataJson.toString(),
                    RefGenericConfigAdNetworksDetails.class);
        }
    }

    public final void loadDynamicPollerConfig() {
        JSONObject dynamicPollerJson = configJson.optJSONObject("dpc");
        if (dynamicPollerJson == null) {
            this.dynamicPollerConfig = new RefDynamicPollerConfigAdNetworksDetails();
        } else {
            this.dynamicPollerConfig =
                    gson.fromJson(dynamicPollerJson.toString(),
                            RefDynamicPollerConfigAdNetworksDetails.class);
        }
    }

    public final void loadWvConfig() {
        JSONObject wvJson = configJson.optJSONObject("wv");
        if (wvJson == null) {
            this.wvConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            this.wvConfig = gson.fromJson(wvJson.toString(),
                    RefGenericConfigAdNetworksDetails.class);
        }
    }

    public final void loadWvPlayerConfig() {
        // The key resolves to "wv_p".
        JSONObject wvPlayerJson = configJson.optJSONObject("wv" + "_p");
        if (wvPlayerJson == null) {
            this.wvPlayerConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            this.wvPlayerConfig = gson.fromJson(wvPlayerJson.toString(),
                    RefGenericConfigAdNetworksDetails.class);
        }
    }
}

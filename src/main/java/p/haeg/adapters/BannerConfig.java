/*
 * Reads the "banner" section of an ad-network configuration JSON and turns its "event", "data",
 * "wv" and "view" sub-objects into typed detail objects with Gson. The constructor picks the
 * section and then calls loadAll, so all four config fields are set once construction finishes.
 * Each loader falls back to an empty default object when its key is missing, so the getters have a
 * value to return even for sparse input.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.appharbr.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;
import com.appharbr.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class BannerConfig {
    /**
     * Starts as an empty object, so a null input, or one without a "banner" object, still yields
     * default configs instead of failing in the loaders.
     */
    public JSONObject bannerJson = new JSONObject();
    public RefGenericConfigAdNetworksDetails viewConfig;
    public RefJsonConfigAdNetworksDetails dataConfig;
    public RefStringConfigAdNetworksDetails eventConfig;
    public RefGenericConfigAdNetworksDetails wvConfig;
    public final Gson gson = new GsonBuilder().create();

    public BannerConfig(JSONObject jsonObject) {
        // optJSONObject returns null both when the key is absent and when its value is not a JSON
        // object, so either case keeps the empty default.
        if (jsonObject != null && jsonObject.optJSONObject("banner") != null) {
            bannerJson = jsonObject.optJSONObject("banner");
        }
        loadAll();
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getViewConfig() {
        return viewConfig;
    }

    @NonNull
    public RefJsonConfigAdNetworksDetails getDataConfig() {
        return dataConfig;
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getWvConfig() {
        return wvConfig;
    }

    public final void loadView() {
        JSONObject viewJson = bannerJson.optJSONObject("view");
        if (viewJson == null) {
            this.viewConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            // Converts to a string because Gson reads JSON text rather than org.json objects.
            // Fields absent from the JSON keep their Gson defaults.
            this.viewConfig = gson.fromJson(viewJson.toString(), RefGenericConfigAdNetworksDetails.class);
        }

    }

    public final void loadData() {
        JSONObject dataJson = bannerJson.optJSONObject("data");
        if (dataJson == null) {
            this.dataConfig = new RefJsonConfigAdNetworksDetails();
        } else {
            this.dataConfig = gson.fromJson(dataJson.toString(), RefJsonConfigAdNetworksDetails.class);
        }
    }

    public final void loadEvent() {
        JSONObject eventJson = bannerJson.optJSONObject("event");
        if (eventJson == null) {
            this.eventConfig = new RefStringConfigAdNetworksDetails();
        } else {
            this.eventConfig = gson.fromJson(eventJson.toString(), RefStringConfigAdNetworksDetails.class);
        }
    }

    /**
     * The order is free: each loader reads bannerJson independently and writes only its own field.
     */
    public final void loadAll() {
        loadEvent();
        loadData();
        loadWv();
        loadView();
    }

    /**
     * Unlike the other loaders this one is not final, so a subclass override would run during
     * construction through loadAll.
     */
    public void loadWv() {
        JSONObject wvJson = bannerJson.optJSONObject("wv");
        if (wvJson == null) {
            this.wvConfig = new RefGenericConfigAdNetworksDetails();
        } else {
            this.wvConfig = gson.fromJson(wvJson.toString(), RefGenericConfigAdNetworksDetails.class);
        }
    }
}

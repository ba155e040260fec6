package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;
import com.appharbr.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

/**
 * Settings for reading a Google ad: where its JSON sits ("placement") and the pattern of its ad
 * unit id ("ad_unit_id"). json is the object under section; loadConfig() parses it.
 */
public class AdMobHelper {
    public final AdDataKeys key;
    public final Gson jsonParser = new GsonBuilder().create();
    public JSONObject json = new JSONObject();
    public RefJsonConfigAdNetworksDetails placementConfig = new RefJsonConfigAdNetworksDetails();
    public RefStringConfigAdNetworksDetails adUnitIdConfig = new RefStringConfigAdNetworksDetails();

    public AdMobHelper(@NonNull AdDataKeys key, JSONObject config, String section) {
        this.key = key;
        if (config != null && section != null && config.optJSONObject(section) != null) {
            this.json = config.optJSONObject(section);
        }
    }

    public void loadConfig() {
        JSONObject placementJson = json.optJSONObject("placement");
        placementConfig = placementJson == null ? new RefJsonConfigAdNetworksDetails()
                : jsonParser.fromJson(placementJson.toString(), RefJsonConfigAdNetworksDetails.class);
        JSONObject adUnitIdJson = json.optJSONObject("ad_unit_id");
        adUnitIdConfig = adUnitIdJson == null ? new RefStringConfigAdNetworksDetails()
                : jsonParser.fromJson(adUnitIdJson.toString(), RefStringConfigAdNetworksDetails.class);
    }

    @NonNull
    public RefJsonConfigAdNetworksDetails getPlacementConfig() {
        return placementConfig;
    }

    @NonNull
    public RefStringConfigAdNetworksDetails getAdUnitIdConfig() {
        return adUnitIdConfig;
    }

    /**
     * The ad's JSON as text, in which the ad unit id pattern is looked for. Null when the ad has
     * no JSON within the configured depth.
     */
    public String getRawAdUnitId(Object ad, AdSdk sdk, AdFormat format) {
        JSONObject adJson = AdValueExtractor.extract(key, ad, placementConfig.getMe(), null, placementConfig.getActualMd(sdk, format));
        return adJson != null ? adJson.toString() : null;
    }
}

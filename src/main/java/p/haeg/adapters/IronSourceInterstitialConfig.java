/*
 * Reads an IronSource interstitial config. The constructor narrows the JSON to its "interstitial"
 * object when one is present, then loadConfig runs the base load and parses the "raw" object into
 * a RefStringConfigAdNetworksDetails.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;

import org.json.JSONObject;

public class IronSourceInterstitialConfig extends AdMobHelper {

    public RefStringConfigAdNetworksDetails config;

    public IronSourceInterstitialConfig(JSONObject mediationAdapterConfig) {
        super(AdDataKeys.IRONSOURCE_INTERSTITIAL_CID, null,null);

        if (mediationAdapterConfig != null && mediationAdapterConfig.optJSONObject("interstitial") != null) {
            this.json = mediationAdapterConfig.optJSONObject("interstitial");
        }
        loadConfig();
    }

    @Override
    public void loadConfig() {
        super.loadConfig();
        parseRawConfig();
    }

    public @NonNull RefStringConfigAdNetworksDetails getConfig() {
        return config;
    }

    public final void parseRawConfig() {
        // A missing "raw" object yields an empty details instance, so getConfig is non-null after
        // loading.
        JSONObject rawJson = json.optJSONObject("raw");
        if (rawJson == null) {
            config = new RefStringConfigAdNetworksDetails();
        } else {
            config = jsonParser.fromJson(rawJson.toString(), RefStringConfigAdNetworksDetails.class);
        }
    }
}

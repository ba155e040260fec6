package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;

import org.json.JSONObject;

/**
 * Chartboost interstitial settings, read from the "interstitial" key: the search depth of the VAST
 * data ("vast").
 */
public class ChartboostVastAdapter extends BaseConfig {
    public RefGenericConfigAdNetworksDetails vastConfig;

    public ChartboostVastAdapter(JSONObject jsonObject) {
        super(jsonObject, "interstitial");
        parse();
    }

    @Override
    public void parse() {
        super.parse();
        vastConfig = parseDetails("vast", RefGenericConfigAdNetworksDetails.class);
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getVastConfig() {
        return vastConfig;
    }
}

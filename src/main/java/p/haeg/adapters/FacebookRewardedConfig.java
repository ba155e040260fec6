package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;

import org.json.JSONObject;

/**
 * Meta rewarded settings, read from the "rewarded" key: where the RewardedVideoAd sits inside a
 * mediation object ("object").
 */
public class FacebookRewardedConfig extends BaseConfig {
    public RefJsonConfigAdNetworksDetails rewardedObjectConfig;

    public FacebookRewardedConfig(JSONObject jsonObject) {
        super(jsonObject, "rewarded");
        parse();
    }

    @Override
    public void parse() {
        super.parse();
        rewardedObjectConfig = parseDetails("object", RefJsonConfigAdNetworksDetails.class);
    }

    @NonNull
    public RefJsonConfigAdNetworksDetails getRewardedObjectConfig() {
        return rewardedObjectConfig;
    }
}

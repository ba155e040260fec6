package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;

import org.json.JSONObject;

/**
 * Mintegral rewarded settings, read from the "rewarded" key: the search depth of the player's
 * JSON ("player").
 */
public class MintegralRewardedAdapter extends BaseConfig {
    public RefGenericConfigAdNetworksDetails playerConfig;

    public MintegralRewardedAdapter(JSONObject jsonObject) {
        super(jsonObject, "rewarded");
        parse();
    }

    @Override
    public void parse() {
        super.parse();
        playerConfig = parseDetails("player", RefGenericConfigAdNetworksDetails.class);
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getPlayerConfig() {
        return playerConfig;
    }
}

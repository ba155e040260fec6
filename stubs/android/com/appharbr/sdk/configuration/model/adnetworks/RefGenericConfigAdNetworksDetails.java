/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.configuration.model.adnetworks;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Search depths and view package keys of one network's ad views. */
public class RefGenericConfigAdNetworksDetails {
    @SerializedName("json_md")
    private int jsonMD = 5;
    @SerializedName("vast_md")
    private Integer vastMD = 5;
    @SerializedName("player_keys")
    private List<String> playerViewPackageKeys = new ArrayList<>();

    public int getJsonMD() {
        return jsonMD;
    }

    public Integer getVastMD() {
        return vastMD;
    }

    public List<String> getPlayerViewPackageKeys() {
        return playerViewPackageKeys;
    }
}

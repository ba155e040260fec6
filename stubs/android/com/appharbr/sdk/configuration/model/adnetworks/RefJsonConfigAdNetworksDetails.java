/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.configuration.model.adnetworks;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.adformat.AdFormat;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Where a JSON value sits inside an ad object: search depth, path keys and the value key. */
public class RefJsonConfigAdNetworksDetails {
    @SerializedName("me")
    private int me = 5;
    @SerializedName("keys")
    private List<String> keys = new ArrayList<>();
    @SerializedName("value")
    private String value = "";
    @SerializedName("md")
    private int md = 5;
    @SerializedName("smd")
    private Map<String, Integer> sdkMd = new HashMap<>();

    public int getMe() {
        return me;
    }

    public List<String> getKeys() {
        return keys;
    }

    public String getValue() {
        return value;
    }

    /** The depth set for "network_format" (e.g. "admob_BANNER"), else the default depth. */
    public int getActualMd(AdSdk sdk, AdFormat format) {
        if (sdk != null && format != null && sdkMd != null) {
            Integer depth = sdkMd.get(sdk.getName() + "_" + format.name());
            if (depth != null) {
                return depth;
            }
        }
        return md;
    }
}

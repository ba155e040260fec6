/* Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk), which is not served: only the members the code calls. */
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

/** One impression, read from its JSON description. */
public class ImpressionData {
    private final JSONObject json;

    public ImpressionData(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /** The network that served the impression, or null when the description has none. */
    public String getAdNetwork() {
        return json.optString("adNetwork", null);
    }
}

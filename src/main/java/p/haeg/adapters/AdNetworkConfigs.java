/*
 * Turns the "banner" section of a configuration JSON into four typed detail objects, html,
 * max_adview, tag and wv, using Gson. The constructor picks the section and then calls loadAll, so
 * all four fields are set before any getter can run. A null config, a missing "banner" or a
 * missing sub-object yields a default-constructed detail object instead of null. Each load method
 * can be called again to re-parse the current bannerJson into its own field.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails;
import com.appharbr.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails;
import com.appharbr.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class AdNetworkConfigs {
    public final Gson gson = new GsonBuilder().create();

    public RefStringConfigAdNetworksDetails htmlDetails;
    public RefGenericConfigAdNetworksDetails maxAdViewDetails;
    public RefJsonConfigAdNetworksDetails tagDetails;
    public RefGenericConfigAdNetworksDetails wvDetails;
    /**
     * Starts as an empty object so the load methods can read it even when no banner section
     * exists; each lookup then returns null and the defaults are used.
     */
    public JSONObject bannerJson = new JSONObject();

    public AdNetworkConfigs(JSONObject config) {
        // A "banner" value that is not a JSON object is treated like a missing one, and bannerJson
        // stays empty.
        if (config != null && config.optJSONObject("banner") != null) {
            bannerJson = config.optJSONObject("banner");
        }
        loadAll();
    }

    /**
     * Non-null only because the constructor runs loadAll; the same holds for the other three
     * getters.
     */
    @NonNull
    public RefStringConfigAdNetworksDetails getHtmlDetails() {
        return htmlDetails;
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getMaxAdViewDetails() {
        return maxAdViewDetails;
    }

    @NonNull
    public RefJsonConfigAdNetworksDetails getTagDetails() {
        return tagDetails;
    }

    @NonNull
    public RefGenericConfigAdNetworksDetails getWvDetails() {
        return wvDetails;
    }

    public final void loadHtmlDetails() {
        JSONObject data = bannerJson.optJSONObject("html");
        if (data == null) {
            htmlDetails = new RefStringConfigAdNetworksDetails();
        } else {
            // Example: a banner of {"html":{...}} fills htmlDetails from that object, while the
            // other three fields get default instances.
            htmlDetails = gson.fromJson(data.toString(), RefStringConfigAdNetworksDetails.class);
        }
    }

    public final void loadMaxAdViewDetails() {
        JSONObject data = bannerJson.optJSONObject("max_adview");
        if (data == null) {
            maxAdViewDetails = new RefGenericConfigAdNetworksDetails();
        } else {
            maxAdViewDetails = gson.fromJson(data.toString(), RefGenericConfigAdNetworksDetails.class);
        }
    }

    /**
     * The four loads read different keys and do not depend on each other, so their order does not
     * change the result.
     */
    public final void loadAll() {
        loadWvDetails();
        loadTagDetails();
        loadHtmlDetails();
        loadMaxAdViewDetails();
    }

    public final void loadTagDetails() {
        JSONObject data = bannerJson.optJSONObject("tag");
        if (data == null) {
            tagDetails = new RefJsonConfigAdNetworksDetails();
        } else {
            tagDetails = gson.fromJson(data.toString(), RefJsonConfigAdNetworksDetails.class);
        }
    }

    public final void loadWvDetails() {
        JSONObject data = bannerJson.optJSONObject("wv");
        if (data == null) {
            wvDetails = new RefGenericConfigAdNetworksDetails();
        } else {
            wvDetails = gson.fromJson(data.toString(), RefGenericConfigAdNetworksDetails.class);
        }
    }

}

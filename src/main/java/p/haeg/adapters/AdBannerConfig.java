package p.haeg.adapters;

import org.json.JSONObject;

/**
 * Banner settings of one network, read from its "banner" object.
 */
public class AdBannerConfig extends BannerConfig {
    public AdBannerConfig(JSONObject jsonObject) {
        super(jsonObject);
    }
}

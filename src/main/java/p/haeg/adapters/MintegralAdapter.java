package p.haeg.adapters;

import org.json.JSONObject;

/**
 * Mintegral native settings, read from the "native" key.
 */
public class MintegralAdapter extends BaseNativeConfig {
    public MintegralAdapter(JSONObject jsonObject) {
        super(jsonObject, "native");
    }
}

package p.haeg.adapters;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

/**
 * Base of the per-network configs. configJson starts as the object under key (an empty object when
 * there is none); subclasses parse their sub-configs from it in parse().
 */
public abstract class BaseConfig {
    public final Gson gson = new GsonBuilder().create();
    public JSONObject configJson = new JSONObject();

    public BaseConfig(JSONObject jsonObject, String key) {
        if (jsonObject != null && key != null && jsonObject.optJSONObject(key) != null) {
            configJson = jsonObject.optJSONObject(key);
        }
    }

    /**
     * Parses a sub-config of type, or gives a default-constructed one when the entry is missing or
     * not an object.
     */
    public final <C> C parseDetails(String entry, Class<C> type) {
        JSONObject json = configJson.optJSONObject(entry);
        try {
            return json == null ? type.newInstance() : gson.fromJson(json.toString(), type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void parse() {
    }
}

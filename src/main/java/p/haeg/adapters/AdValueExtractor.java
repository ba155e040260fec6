package p.haeg.adapters;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.List;

/**
 * Reads a JSON object out of a loaded ad. The ad's own JSON is looked for within maxDepth fields
 * (the path found is remembered under key); when there is none, the ad's fields are turned into
 * JSON. The keys are then followed one level each, at most maxEntries levels.
 */
public class AdValueExtractor {

    public static JSONObject extract(@NonNull AdDataKeys key, Object ad, int maxEntries, List<String> keys, int maxDepth) {
        if (ad == null) {
            return null;
        }
        JSONObject json = ObjectFinder.findByKey(key, JSONObject.class, ad, maxDepth);
        if (json == null) {
            json = JsonUtils.toJson(ad, null);
        }
        if (json == null || keys == null) {
            return json;
        }
        int level = 0;
        for (String pathKey : keys) {
            if (level++ >= maxEntries) {
                break;
            }
            JSONObject next = json.optJSONObject(pathKey);
            if (next == null) {
                return null;
            }
            json = next;
        }
        return json;
    }
}

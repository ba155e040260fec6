package p.haeg.adapters;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

/**
 * JSON helpers of the requests and holders.
 */
public class JsonUtils {

    /**
     * Form-encodes the params as key=value pairs joined by '&'; null params give "".
     */
    public static String serialize(JSONObject params) throws UnsupportedEncodingException, JSONException {
        if (params == null) {
            return "";
        }
        StringBuilder body = new StringBuilder();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(key, "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
        }
        return body.toString();
    }

    /**
     * The object's fields as JSON, skipping what the strategy excludes. Null when the object
     * can't be turned into a JSON object.
     */
    public static JSONObject toJson(Object object, ExclusionStrategy exclusionStrategy) {
        if (object == null) {
            return null;
        }
        try {
            GsonBuilder builder = new GsonBuilder();
            if (exclusionStrategy != null) {
                builder.setExclusionStrategies(exclusionStrategy);
            }
            Gson gson = builder.create();
            return new JSONObject(gson.toJson(object));
        } catch (RuntimeException | JSONException | StackOverflowError e) {
            Logger.logError(e);
            return null;
        }
    }
}

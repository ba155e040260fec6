/*
 * Builds the JSON body of one reported event. Name and type are set after construction, while the
 * session id and timestamp are read only when toJson runs.
 */
package internal;

import androidx.annotation.NonNull;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event the SDK reports, with optional ad and extra data.
 */
public class EventPayload {
    private final JSONObject adData;
    private final JSONObject extras;
    private String name;
    private EventType type;

    public EventPayload(JSONObject adData, JSONObject extras) {
        this.adData = adData;
        this.extras = extras;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        // An unset type becomes JSON null, and the enum name is lowercased, so PIMP gives "pimp".
        json.put("type", type != null ? type.name().toLowerCase(Locale.ROOT) : JSONObject.NULL);
        json.put("session", SessionManager.getInstance().getSessionId() != null ? SessionManager.getInstance().getSessionId() : JSONObject.NULL);
        json.put("ts", System.currentTimeMillis());
        // putOpt skips null values, so a missing ad or extras object leaves its key out.
        json.putOpt("ad", adData);
        json.putOpt("extras", extras);
        return json;
    }
}

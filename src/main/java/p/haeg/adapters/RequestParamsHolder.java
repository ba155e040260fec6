package p.haeg.adapters;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Reads the player data described by its params and keeps the last result.
 */
public class RequestParamsHolder {
    public final MintegralRequestParams params;
    private JSONObject result;

    public RequestParamsHolder(@NonNull MintegralRequestParams params) {
        this.params = params;
    }

    /**
     * Reads the data out of the player object; the result is null when there is none.
     */
    public void extract(Object player) {
        result = AdValueExtractor.extract(params.key, player, params.limit, null, params.limit);
    }

    public JSONObject getResult() {
        return result;
    }

    public void clear() {
        result = null;
    }
}

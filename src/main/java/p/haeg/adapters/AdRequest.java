/*
 * Holds one ad request: its ad type, placement, JSON parameters, callback, headers and an enabled
 * flag, with the headers always starting from a form-encoded content type set in initHeaders.
 */
package p.haeg.adapters;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest<T> {


    public final AdType2 adType;
    public final String placement;
    public Map<String, String> headers;
    public JSONObject params;
    public AdCallback<T> callback;
    public boolean enabled = true;

    public AdRequest(@NonNull AdType2 adType, @NonNull String placement, @NonNull AdCallback<T> callback) {
       this(adType, placement, null, callback);
    }

    @NonNull
    public AdCallback<T> getCallback() {
        return callback;
    }


    /**
     * Calls initHeaders last, so every instance starts with a non-null header map and enabled set
     * to true.
     */
    public AdRequest(@NonNull AdType2 adType, @NonNull String placement, JSONObject params, @NonNull AdCallback<T> callback) {
        this.adType = adType;
        this.placement = placement;
        this.params = params;
        this.callback = callback;
        initHeaders();
    }

    /**
     * Merges into the existing map, overwriting keys already present, and replaces the enabled
     * flag with the given value.
     */
    public void addHeaders(@NonNull Map<String, String> headers, boolean enabled) {
        this.headers.putAll(headers);
        this.enabled = enabled;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @NonNull
    public AdType2 getAdType() {
        return adType;
    }

    @NonNull
    public String getAdTypeName() {
        return adType.toString();
    }

    public String getParamsString() {
        // Null when no parameters were supplied, as with the three-argument constructor.
        return params != null ? params.toString() : null;
    }

    public String getRequestBody() throws UnsupportedEncodingException, JSONException {
        return JsonUtils.serialize(params);
    }

    @NonNull
    public String getPlacement() {
        return placement;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Hash and equality cover the mutable headers, params and callback but not enabled, so
     * changing those fields after the request is put in a hash set or map changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(adType, placement, headers, params, callback);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdRequest<?> that = (AdRequest<?>) o;
        return adType == that.adType && Objects.equals(placement, that.placement) && Objects.equals(headers, that.headers) && Objects.equals(params, that.params) && Objects.equals(callback, that.callback);
    }

    /**
     * After this, getCallback returns null.
     */
    public void clearCallback() {
        callback = null;
    }

    /**
     * Being final, it cannot be overridden, so the constructor's call always runs this body;
     * calling it again later discards any added headers and re-enables the request.
     */
    public final void initHeaders() {
        this.headers = new HashMap<>();
        headers.put("Content-type", "application/x-www-form-urlencoded");
        enabled = true;
    }
}

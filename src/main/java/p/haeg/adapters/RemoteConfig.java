package p.haeg.adapters;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * The remote configuration of the adapters: the "config" part (sampling rates, network configs)
 * and the "settings" part (endpoints). Both are empty until update() is given a configuration, so
 * every reader gets its default.
 */
public class RemoteConfig {
    public static final RemoteConfig instance = new RemoteConfig();

    private volatile Section config = new Section(new JSONObject());
    private volatile Section settings = new Section(new JSONObject());

    @NonNull
    public Section getConfig() {
        return config;
    }

    @NonNull
    public Section getSettings() {
        return settings;
    }

    /**
     * Replaces both parts from a configuration holding "config" and "settings" objects.
     */
    public void update(@NonNull JSONObject remote) {
        JSONObject configJson = remote.optJSONObject("config");
        JSONObject settingsJson = remote.optJSONObject("settings");
        config = new Section(configJson != null ? configJson : new JSONObject());
        settings = new Section(settingsJson != null ? settingsJson : new JSONObject());
    }

    /**
     * Read-only view of one part; a missing key reads as the default.
     */
    public static class Section {
        private final JSONObject json;

        public Section(@NonNull JSONObject json) {
            this.json = json;
        }

        @NonNull
        public JSONObject getJsonObject(String key) {
            JSONObject value = json.optJSONObject(key);
            return value != null ? value : new JSONObject();
        }

        public double getDouble(String key) {
            return json.optDouble(key, 0d);
        }

        public String getString(String key, String defaultValue) {
            return json.optString(key, defaultValue);
        }
    }
}

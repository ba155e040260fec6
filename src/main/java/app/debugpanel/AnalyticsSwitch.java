package app.debugpanel;

import androidx.annotation.NonNull;

import prefs.Preferences;

/**
 * The debug panel's switch that lets stat events through to its event views. On unless turned off.
 */
public class AnalyticsSwitch {
    private static final String KEY = "prefs.debug_panel.analytics_state";

    @NonNull
    private final Preferences preferences;

    public AnalyticsSwitch(@NonNull Preferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        return preferences.getBoolean(KEY, true);
    }

    public void setEnabled(boolean enabled) {
        preferences.putBoolean(KEY, enabled);
    }
}

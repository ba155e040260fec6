package mobi.garlavel.map.cache;

import javax.inject.Inject;

import mobi.garlavel.app.prefs.Prefs;

/**
 * Stored map settings of the user. Location sending is on until the user turns it off.
 */
public class MapsPrefsCache {

    /**
     * Changing this key loses stored choices and reverts everyone to the default.
     */
    private static final String KEY_LOCATION_SENDING_ENABLED = "mobi.garlavel.app.Prefs.LOCATION_SENDING_ENABLED";

    private final Prefs prefs;

    @Inject
    public MapsPrefsCache(Prefs prefs) {
        this.prefs = prefs;
    }

    public boolean isLocationSendingEnabled() {
        return prefs.getBoolean(KEY_LOCATION_SENDING_ENABLED, true);
    }

    public void setLocationSendingEnabled(boolean enabled) {
        prefs.putBoolean(KEY_LOCATION_SENDING_ENABLED, enabled);
    }
}

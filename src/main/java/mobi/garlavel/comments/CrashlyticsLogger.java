/*
 * Sends messages to CrashesTrackers only when enabled, prefixed with a tag and a colon; for
 * example, tag "Comments" and message "loaded" give "Comments: loaded".
 */
package mobi.garlavel.comments;

import androidx.annotation.NonNull;

import mobi.garlavel.util.crashlytics.CrashesTrackers;

public class CrashlyticsLogger {

    private final boolean enabled;
    private final String tag;

    public CrashlyticsLogger(boolean enabled, @NonNull String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    private void logIfEnabled(@NonNull String message) {
        if (enabled) {
            CrashesTrackers.INSTANCE.log(message);
        }
    }

    public void log(@NonNull String prefix, @NonNull String message) {
        String result = String.format("%s: %s", prefix, message);
        logIfEnabled(result);
    }

    /**
     * Uses the tag given to the constructor as the prefix.
     */
    public void log(@NonNull String message) {
        log(tag, message);
    }
}

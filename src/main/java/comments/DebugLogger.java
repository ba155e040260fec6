/*
 * Prefixes each message with a tag and writes it to the default Logger only when enabled.
 * logMessage uses the tag given at construction, and logTagged uses any other.
 */
package comments;

import androidx.annotation.NonNull;

import logging.Logger;

/**
 * DebugLogger writes debug messages to Logger if field enabled is true
 */
public class DebugLogger {

    private final boolean enabled;
    private final String tag;

    public DebugLogger(boolean enabled, @NonNull String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    private void logIfEnabled(@NonNull String message) {
        if (enabled) {
            Logger.DEFAULT.write(message);
        }
    }

    public void logMessage(@NonNull String message) {
        logTagged(tag, message);
    }

    public void logTagged(@NonNull String subtag, @NonNull String message) {
        // For example, subtag "Feed" with message "loaded" becomes "Feed: loaded". The string is
        // built even when logging is disabled.
        logIfEnabled(subtag + ": " + message);
    }
}

/*
 * Process-wide reader of booleans kept in one private preferences file. The single instance is
 * created lazily from the first caller's context and is reused for every later call.
 */
package internal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The activation state the SDK keeps between runs, in its own preferences.
 */
public final class ActivationClient {
    private static final String PREFS = "rentatia_activation";
    private static volatile ActivationClient instance;
    private final SharedPreferences preferences;

    private ActivationClient(@NonNull Context context) {
        // The application context is kept instead of the passed one, so an activity passed first
        // is not retained. Later getInstance calls ignore their context argument.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ActivationClient getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (ActivationClient.class) {
                if (instance == null) {
                    instance = new ActivationClient(context);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}

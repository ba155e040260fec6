package prefs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * The app's one preferences store, shared by the whole process. It reads and writes the same file
 * as mobi.garlavel.app.prefs.Prefs (the package name with '.' replaced by '_'), so values stored
 * by either are seen by both.
 */
public final class Preferences extends PreferencesEditor {

    private static volatile Preferences sharedInstance;

    private Preferences(@NonNull Context context, @NonNull Gson gson) {
        super(context, gson, context.getPackageName().replace('.', '_'));
    }

    /**
     * Only the first call constructs the instance; later calls return it unchanged.
     */
    public static synchronized Preferences createStaticInstance(@NonNull Context context, @NonNull Gson gson) {
        if (sharedInstance == null) {
            sharedInstance = new Preferences(context.getApplicationContext(), gson);
        }
        return sharedInstance;
    }

    /**
     * Null until createStaticInstance has run once.
     */
    public static Preferences instance() {
        return sharedInstance;
    }

    public static Preferences getInstance() {
        return instance();
    }

    public static PreferencesEditor getEditor() {
        return instance();
    }
}

package co.milavia.bricks.extras.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import io.reactivex.Completable;

/**
 * One named SharedPreferences file. Objects are kept as their Gson JSON. The put and remove
 * methods write in the background (apply); the *Immediately ones write before they return
 * (commit). The file is opened by init, which must run before the first read or write.
 */
public class PrefsEditor {

    @NonNull
    protected final Gson gson;
    @NonNull
    private final String name;
    @Nullable
    private volatile SharedPreferences preferences;

    public PrefsEditor(@NonNull Gson gson, @NonNull String name) {
        this.gson = gson;
        this.name = name;
    }

    /**
     * Opens the file and reads it into memory. Does the work when the result is subscribed to.
     */
    @NonNull
    public Completable init(@NonNull Context context) {
        return Completable.fromAction(() -> {
            SharedPreferences opened = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            // the first read waits until the file has been loaded
            opened.contains(name);
            preferences = opened;
        });
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    private SharedPreferences prefs() {
        SharedPreferences opened = preferences;
        if (opened == null) {
            throw new IllegalStateException("PrefsEditor " + name + " is used before init");
        }
        return opened;
    }

    public boolean has(@NonNull String key) {
        return prefs().contains(key);
    }

    @NonNull
    public Map<String, ?> getAll() {
        return prefs().getAll();
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String getString(@NonNull String key, @Nullable String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public Set<String> getStringSet(@NonNull String key) {
        return getStringSet(key, null);
    }

    public Set<String> getStringSet(@NonNull String key, @Nullable Set<String> defaultValue) {
        return prefs().getStringSet(key, defaultValue);
    }

    /**
     * The object stored under the key, or null when there is none or its JSON does not parse.
     */
    public <T> T getObject(@NonNull String key, @NonNull Class<T> type) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public void putBoolean(@NonNull String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(@NonNull String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(@NonNull String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putString(@NonNull String key, @Nullable String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putStringSet(@NonNull String key, @Nullable Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    /**
     * Stores the object as JSON; null removes the key.
     */
    public void putObject(@NonNull String key, @Nullable Object value) {
        if (value == null) {
            remove(key);
        } else {
            putString(key, gson.toJson(value));
        }
    }

    public void remove(@NonNull String key) {
        prefs().edit().remove(key).apply();
    }

    @SuppressLint("ApplySharedPref")
    public void putBooleanImmediately(@NonNull String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void putStringImmediately(@NonNull String key, @Nullable String value) {
        prefs().edit().putString(key, value).commit();
    }

    @SuppressLint("ApplySharedPref")
    public void putObjectImmediately(@NonNull String key, @Nullable Object value) {
        if (value == null) {
            removeImmediately(java.util.Collections.singletonList(key));
        } else {
            putStringImmediately(key, gson.toJson(value));
        }
    }

    @SuppressLint("ApplySharedPref")
    public void removeImmediately(@NonNull Collection<String> keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }
}

/*
 * Wraps one SharedPreferences file, opened once by name in the constructor. Getters read it
 * directly and return the caller's default when the key is missing. Setters open a fresh editor
 * through edit() and apply a single change. Objects pass through the held Gson: putValue writes
 * through putString, and getValue parses that string back into the class it is given.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Typed reads and writes of one SharedPreferences file. Every write is applied at once
 * (asynchronously to disk). Objects are stored as their Gson JSON.
 */
public class PreferencesEditor {

    private final SharedPreferences preferences;
    private final Gson gson;

    public PreferencesEditor(@NonNull Context context, @NonNull Gson gson, @NonNull String name) {
        // MODE_PRIVATE limits the file to this app, and the same name always resolves to the same
        // file, so every editor built with a given name shares its values.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        edit().putFloat(key, value).apply();
    }

    @Nullable
    public String getString(String key, @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, @Nullable String value) {
        edit().putString(key, value).apply();
    }

    /**
     * A copy of the stored set, or null when none is stored.
     */
    @Nullable
    public Set<String> getStringSet(String key) {
        // Passing null as the default is what lets a missing key be told apart from a stored empty
        // set.
        Set<String> stored = preferences.getStringSet(key, null);
        // SharedPreferences asks that the set it returns not be modified, so callers get their own
        // copy and may change it freely.
        return stored == null ? null : new HashSet<>(stored);
    }

    public void putStringSet(String key, @Nullable Set<String> value) {
        // Storing a copy means later changes to the caller's set cannot reach the stored value; a
        // null value removes the key.
        edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    /**
     * The object stored under the key by {@link #putValue}, or null when nothing is stored.
     */
    @Nullable
    public <T> T getValue(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // The class is needed because Gson cannot recover the type from the JSON alone; JSON that
        // does not fit the class makes fromJson throw rather than return null.
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * Stores the object as JSON; null removes the key.
     */
    public void putValue(String key, @Nullable Object value) {
        if (value == null) {
            // Removing, rather than writing the JSON "null", keeps getValue returning null through
            // its missing-key branch.
            remove(key);
        } else {
            putString(key, gson.toJson(value));
        }
    }

    public void remove(String key) {
        edit().remove(key).apply();
    }

    public void removeKeys(Collection<String> keys) {
        // Every removal goes into one editor, so the whole batch lands in a single apply; an empty
        // collection applies no change.
        SharedPreferences.Editor editor = edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    @SuppressLint("CommitPrefEdits")
    private SharedPreferences.Editor edit() {
        return preferences.edit();
    }
}

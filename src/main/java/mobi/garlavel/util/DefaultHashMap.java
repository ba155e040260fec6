/*
 * A HashMap whose get returns a settable default for absent keys; the default starts as null.
 * containsKey is checked so that a key explicitly mapped to null still returns null.
 */
package mobi.garlavel.util;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class DefaultHashMap<K, V> extends HashMap<K, V> {

    private V defaultValue;

    @NonNull
    @Override
    public V get(Object k) {
        return containsKey(k) ? super.get(k) : defaultValue;
    }

    public V getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(V defaultValue) {
        this.defaultValue = defaultValue;
    }
}

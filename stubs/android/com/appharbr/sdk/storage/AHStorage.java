/* Stand-in for the AppHarbr ad-quality SDK (com.appharbr.sdk), which is not served: only the members the code calls. */
package com.appharbr.sdk.storage;

import java.util.HashMap;
import java.util.Map;

/** Key-value store, kept in memory for the life of the process. */
public final class AHStorage {
    private static final AHStorage INSTANCE = new AHStorage();
    private final Map<String, Object> values = new HashMap<>();

    private AHStorage() {
    }

    public static AHStorage getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }
}

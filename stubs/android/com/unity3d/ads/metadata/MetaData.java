/* Stand-in for the Unity Ads SDK (com.unity3d.ads), which is not served: only the members the code calls. */
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Settings handed to the SDK: values are kept here until commit, then stored for the process. */
public class MetaData {

    private static final Map<String, Object> COMMITTED = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        synchronized (COMMITTED) {
            COMMITTED.putAll(values);
        }
    }

    public static Object getCommitted(String key) {
        synchronized (COMMITTED) {
            return COMMITTED.get(key);
        }
    }
}

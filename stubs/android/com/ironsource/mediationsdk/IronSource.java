/* Stand-in for the ironSource mediation SDK (com.ironsource.mediationsdk), which is not served: only the members the code calls. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the impression listeners; no ad is ever shown, so none is called. */
public final class IronSource {
    private static final List<ImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();

    private IronSource() {
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (listener != null && !impressionDataListeners.contains(listener)) {
            impressionDataListeners.add(listener);
        }
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }
}

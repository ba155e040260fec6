/* Stand-in for the Prebid Mobile SDK (org.prebid.mobile), which is not served: only the members the code calls. No bid ever arrives from it. */
package org.prebid.mobile;

import java.util.ArrayList;

/** An event of the native ad and the ways it is reported. */
public class NativeEventTracker {
    /** The event. */
    public enum EVENT_TYPE {
        IMPRESSION
    }

    /** How the event is reported. */
    public enum EVENT_TRACKING_METHOD {
        IMAGE,
        JS
    }

    private final EVENT_TYPE event;
    private final ArrayList<EVENT_TRACKING_METHOD> methods;

    public NativeEventTracker(EVENT_TYPE event, ArrayList<EVENT_TRACKING_METHOD> methods) {
        if (methods == null || methods.isEmpty()) {
            throw new IllegalArgumentException("No tracking method given");
        }
        this.event = event;
        this.methods = new ArrayList<>(methods);
    }

    public EVENT_TYPE getEvent() {
        return event;
    }

    public ArrayList<EVENT_TRACKING_METHOD> getMethods() {
        return new ArrayList<>(methods);
    }
}

/*
 * Holds the state each native ad manager shares: its ad unit id, a set of event listeners and the
 * test-mode extras for its requests. Subclasses read eventsListeners and testModeExtras directly,
 * and must call super when overriding the listener methods or destroy.
 */
package co.milavia.bricks.ads;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.mopub.nativeads.events.NativeAdEventsListener;

import java.util.Map;
import java.util.Set;

/**
 * A native ad manager of one ad unit: listeners of its ad events and the test-mode extras of its
 * requests.
 */
public abstract class NativeAdManagerBase {

    /**
     * As a set, it keeps one entry when the same listener is added twice; ArraySet is not
     * synchronized.
     */
    protected final Set<NativeAdEventsListener> eventsListeners = new ArraySet<>();

    @Nullable
    private final String adUnitId;

    /**
     * Null until set; setTestModeExtras keeps the map reference it is given, so later changes the
     * caller makes to that map are seen here.
     */
    @Nullable
    protected Map<String, Boolean> testModeExtras;

    protected NativeAdManagerBase(@Nullable String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Nullable
    public String getAdUnitId() {
        return adUnitId;
    }

    @CallSuper
    public void addEventsListener(@NonNull NativeAdEventsListener listener) {
        eventsListeners.add(listener);
    }

    @CallSuper
    public void removeEventsListener(@NonNull NativeAdEventsListener listener) {
        eventsListeners.remove(listener);
    }

    public void setTestModeExtras(@Nullable Map<String, Boolean> testModeExtras) {
        this.testModeExtras = testModeExtras;
    }

    @CallSuper
    public void destroy() {
        // Clears only the listeners; the ad unit id and test-mode extras stay as they were.
        eventsListeners.clear();
    }
}

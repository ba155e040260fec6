/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad.waterfall;

/** Loads the waterfall of networks to try for a native ad. */
public interface NativeWaterfallLoader {
    void load(NativeWaterfallListener listener);

    /** Stops a load in progress; its listener is not told. */
    default void cancel() {
    }

    default void destroy() {
        cancel();
    }

    default void setDelegate(NativeWaterfallLoader loader) {
    }

    default NativeWaterfallLoader getDelegate() {
        return null;
    }
}

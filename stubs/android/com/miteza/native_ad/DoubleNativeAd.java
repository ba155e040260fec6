/* Stand-in for the native ad engine of the app-specific ad SDK (com.miteza.native_ad), which is not served: only the members the code calls. No ad is ever filled: loads end in "no fill" through the callbacks. */
package com.miteza.native_ad;

import androidx.annotation.NonNull;

/** Two native ads shown side by side. */
public class DoubleNativeAd {
    @NonNull
    private final NativeAd first;
    @NonNull
    private final NativeAd second;

    public DoubleNativeAd(@NonNull NativeAd first, @NonNull NativeAd second) {
        this.first = first;
        this.second = second;
    }

    @NonNull
    public NativeAd getFirst() {
        return first;
    }

    @NonNull
    public NativeAd getSecond() {
        return second;
    }
}

/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.native_ad;

import androidx.annotation.NonNull;

/** The SDK's entry point: it is initialized once per process. */
public final class MiteZa {
    private static volatile ConnectionInfoProvider connectionInfoProvider;

    private MiteZa() {
    }

    public static boolean isInitialized() {
        return connectionInfoProvider != null;
    }

    public static void initialize(@NonNull ConnectionInfoProvider provider) {
        connectionInfoProvider = provider;
    }
}

/* Stand-in for the in-app browser of the app-specific ad SDK (com.miteza.webview), which is not served: only the members the code calls. */
package com.miteza.webview;

public final class WebViewClientUtils {
    private WebViewClientUtils() {
    }

    public static Object defaultIfNull(Object value, Object defaultValue) {
        return value != null ? value : defaultValue;
    }
}

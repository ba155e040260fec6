/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.webview;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/** Makes the WebViews ads are shown in. */
public class WebViewFactory {
    @NonNull
    public WebView create(@NonNull Context context) {
        return new WebView(context);
    }
}

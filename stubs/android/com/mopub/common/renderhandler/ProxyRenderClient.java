// Stand-in for the ad SDK fork's ProxyRenderClient, which is not served: a WebViewClient that wraps the
// web view's own client (which may be null), passes every call on to it, and when the renderer process
// is gone and the wrapped client does not handle it, removes and destroys only that web view instead of
// letting the whole app go down (RenderGoneSafeClient).
package com.mopub.common.renderhandler;

import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

public class ProxyRenderClient extends RenderGoneSafeClient {
    public ProxyRenderClient(@Nullable WebViewClient delegate) {
        super(delegate);
    }
}

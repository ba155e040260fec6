/* Stand-in for the in-app browser of the app-specific ad SDK (com.miteza.webview), which is not served: only the members the code calls. */
package com.miteza.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/** The in-app browser: a WebView above a bar with back and forward buttons. */
public class MiteZaBrowser extends Activity {
    private WebView webView;
    private ImageButton backButton;
    private ImageButton forwardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageButton(this);
        backButton.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        forwardButton = new ImageButton(this);
        forwardButton.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        bar.addView(backButton);
        bar.addView(forwardButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        webView.setWebViewClient(new BrowserWebViewClient(this));
        if (getIntent() != null && getIntent().getDataString() != null) {
            webView.loadUrl(getIntent().getDataString());
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public ImageButton getBackButton() {
        return backButton;
    }

    public ImageButton getForwardButton() {
        return forwardButton;
    }
}

/* Stand-in for the in-app browser of the app-specific ad SDK (com.miteza.webview), which is not served: only the members the code calls. */
package com.miteza.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.EnumSet;

/**
 * Decides what a URL is (a phone number, a store page, a web page or an app link) and, when that
 * action is supported, carries it out. Web pages are left to the listener, which opens them in
 * the browser.
 */
public class UrlHandler {

    public interface UrlListener {
        void onUrlHandled(@NonNull String url, @NonNull UrlAction urlAction);

        void onUrlHandlingFailed(@NonNull String url, @NonNull UrlAction urlAction);
    }

    public static class UrlHandlerBuilder {
        private EnumSet<UrlAction> supportedActions = EnumSet.noneOf(UrlAction.class);
        private UrlListener listener;
        private boolean skipBrowser = false;

        public UrlHandlerBuilder withSupportedActions(@NonNull EnumSet<UrlAction> actions) {
            supportedActions = EnumSet.copyOf(actions);
            return this;
        }

        public UrlHandlerBuilder withListener(UrlListener listener) {
            this.listener = listener;
            return this;
        }

        public UrlHandlerBuilder withoutBrowser() {
            skipBrowser = true;
            return this;
        }

        public UrlHandler build() {
            return new UrlHandler(supportedActions, listener, skipBrowser);
        }
    }

    private final EnumSet<UrlAction> supportedActions;
    private final UrlListener listener;
    private final boolean skipBrowser;

    private UrlHandler(EnumSet<UrlAction> supportedActions, UrlListener listener, boolean skipBrowser) {
        this.supportedActions = supportedActions;
        this.listener = listener;
        this.skipBrowser = skipBrowser;
    }

    /**
     * Returns whether the URL was handled. Without a user interaction nothing but web pages is
     * opened.
     */
    public boolean handleUrl(@NonNull Context context, String url, boolean fromUserInteraction, Iterable<String> trackingUrls) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        UrlAction action = actionFor(Uri.parse(url));
        if (!supportedActions.contains(action)) {
            return false;
        }
        if (action == UrlAction.OPEN_IN_APP_BROWSER) {
            if (listener != null) {
                listener.onUrlHandled(url, action);
            }
            return true;
        }
        if (!fromUserInteraction) {
            return false;
        }
        try {
            Intent intent = action == UrlAction.HANDLE_PHONE_SCHEME
                    ? new Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (listener != null) {
                listener.onUrlHandled(url, action);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onUrlHandlingFailed(url, action);
            }
            return false;
        }
    }

    private UrlAction actionFor(Uri uri) {
        String scheme = uri.getScheme() != null ? uri.getScheme().toLowerCase() : "";
        String host = uri.getHost() != null ? uri.getHost().toLowerCase() : "";
        if (scheme.equals("tel")) {
            return UrlAction.HANDLE_PHONE_SCHEME;
        }
        if (scheme.equals("market") || host.equals("play.google.com") || host.equals("market.android.com")) {
            return UrlAction.OPEN_APP_MARKET;
        }
        if (host.equals("twitter.com") && uri.getPath() != null && uri.getPath().startsWith("/intent/tweet")) {
            return UrlAction.HANDLE_SHARE_TWEET;
        }
        if (scheme.equals("http") || scheme.equals("https")) {
            return skipBrowser ? UrlAction.OPEN_IN_APP_BROWSER : UrlAction.FOLLOW_DEEP_LINK;
        }
        return uri.getQueryParameter("fallback_url") != null ? UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK : UrlAction.FOLLOW_DEEP_LINK;
    }
}

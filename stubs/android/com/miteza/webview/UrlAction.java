/* Stand-in for the in-app browser of the app-specific ad SDK (com.miteza.webview), which is not served: only the members the code calls. */
package com.miteza.webview;

/** What can be done with a URL tapped in an ad or the browser. */
public enum UrlAction {
    HANDLE_PHONE_SCHEME,
    OPEN_APP_MARKET,
    OPEN_IN_APP_BROWSER,
    HANDLE_SHARE_TWEET,
    FOLLOW_DEEP_LINK_WITH_FALLBACK,
    FOLLOW_DEEP_LINK
}

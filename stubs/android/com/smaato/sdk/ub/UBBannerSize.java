/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.ub;

/** Banner sizes a unified bid can be asked for. */
public enum UBBannerSize {
    XX_LARGE_320x50,
    MEDIUM_RECTANGLE_300x250,
    LEADERBOARD_728x90
}

/* Stand-in for the Smaato SDK (com.smaato.sdk), which is not served: only the members the code calls. No ad is ever filled. */
package com.smaato.sdk.banner.ad

enum class BannerAdSize(val width: Int, val height: Int) {
    XX_LARGE_320x50(320, 50),
}

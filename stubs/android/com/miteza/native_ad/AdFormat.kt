/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. */
package com.miteza.native_ad

/** The kind of ad an event is about. */
enum class AdFormat {
    BANNER,
    NATIVE,
    INTERSTITIAL,
}

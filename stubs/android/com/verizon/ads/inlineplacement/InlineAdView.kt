/* Stand-in for the Verizon Ads SDK (com.verizon.ads), which is not served: only the members the code calls. No ad is ever filled. */
package com.verizon.ads.inlineplacement

import android.content.Context
import android.widget.FrameLayout

/** A loaded inline ad; none is ever loaded here. */
class InlineAdView(context: Context) : FrameLayout(context) {
    class CreativeInfo(val creativeId: String?, val demandSource: String?)

    interface InlineAdListener

    val creativeInfo: CreativeInfo? = null

    fun destroy() {
    }
}

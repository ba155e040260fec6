/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.waterfall

import com.common.models.AdData

/** One network of a waterfall: the price it bid and what to load it with. */
interface WaterfallEntry {
    val cpm: Double
    val adData: AdData
}

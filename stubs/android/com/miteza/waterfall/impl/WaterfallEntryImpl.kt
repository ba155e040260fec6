/* Stand-in for the app-specific ad SDK (com.miteza), which is not served: only the members the code calls. No ad is ever filled. */
package com.miteza.waterfall.impl

import com.common.models.AdData
import com.miteza.waterfall.WaterfallEntry

class WaterfallEntryImpl(
    override val cpm: Double,
    override val adData: AdData,
) : WaterfallEntry

package adwaterfall

import com.miteza.waterfall.WaterfallEntry

/**
 * The ad network entries to try for one ad, best first.
 */
class Waterfall(val entries: List<WaterfallEntry>) {
    fun isEmpty(): Boolean = entries.isEmpty()
}

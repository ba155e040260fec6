package adwaterfall

import com.common.models.AdData

/**
 * The ad network entries to try for one ad, best first.
 */
class Waterfall(val entries: List<AdData>) {
    fun isEmpty(): Boolean = entries.isEmpty()
}

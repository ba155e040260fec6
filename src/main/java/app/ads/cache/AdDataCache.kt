/*
 * Holds AdSlot entries by string id in one shared LruMap; callers put, remove to take an entry
 * out, or clear all.
 */
package app.ads.cache

import app.collections.LruMap

object AdDataCache {

    private val AD_DATA_CACHE: MutableMap<String, AdSlot?> = LruMap(2, true)

    fun put(id: String, data: AdSlot?) {
        AD_DATA_CACHE[id] = data
    }

    fun clear() {
        AD_DATA_CACHE.clear()
    }

    fun remove(id: String): AdSlot? {
        return AD_DATA_CACHE.remove(id)
    }
}

/*
 * Keeps loaded NativeAd2 objects by string id in one shared LruMap; remove hands an ad back and
 * drops it, giving null if absent.
 */
package app.ads.cache

import nativeads.NativeAd2
import app.collections.LruMap

object LoadedAdCache {

    private val LOADED_AD_CACHE: MutableMap<String, NativeAd2> = LruMap(2, true)

    fun put(id: String, ad: NativeAd2) {
        LOADED_AD_CACHE[id] = ad
    }

    fun clear() {
        LOADED_AD_CACHE.clear()
    }

    fun remove(id: String): NativeAd2? {
        return LOADED_AD_CACHE.remove(id)
    }
}

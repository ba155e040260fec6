package app.collections

/**
 * A map that keeps at most maxSize entries and drops the eldest one beyond that. With accessOrder
 * true, reading an entry makes it the newest, so the least recently used entry is dropped.
 */
class LruMap<K, V>(
    private val maxSize: Int,
    accessOrder: Boolean,
) : LinkedHashMap<K, V>(maxSize + 1, 1f, accessOrder) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}

package collections

/**
 * List helpers for Java and Kotlin callers alike.
 */
object CollectionUtils {

    /**
     * A new mutable list holding the one item.
     */
    @JvmStatic
    fun <T> listOf(item: T): MutableList<T> = mutableListOf(item)

    /**
     * A new list of the items that pass; a null list gives an empty one.
     */
    @JvmStatic
    fun <T> filter(items: Collection<T>?, predicate: (T) -> Boolean): MutableList<T> =
        items?.filterTo(ArrayList(), predicate) ?: ArrayList()

    /**
     * Whether any item passes; false for a null or empty collection.
     */
    @JvmStatic
    fun <T> any(items: Collection<T>?, predicate: (T) -> Boolean): Boolean =
        items?.any(predicate) ?: false
}

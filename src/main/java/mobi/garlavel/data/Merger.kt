package mobi.garlavel.data

/**
 * Combines a stored value with a newer one of the same kind, so fields the newer value lacks keep
 * their stored content.
 */
interface Merger<T> {
    fun merge(oldData: T?, newData: T?): T?
}

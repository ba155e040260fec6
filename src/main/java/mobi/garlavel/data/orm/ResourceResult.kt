package mobi.garlavel.data.orm

/**
 * What a cache lookup found: [result] is null when nothing was stored.
 */
class ResourceResult<T>(val result: T?) {

    fun hasData(): Boolean = result != null
}

package mobi.garlavel.domain.mappers

/**
 * Converts between a stored (or other) form FROM and a model TO, both ways. Null maps to null.
 */
interface Mapper<FROM, TO> {
    fun map(from: FROM?): TO?

    fun mapBack(from: TO?): FROM?
}

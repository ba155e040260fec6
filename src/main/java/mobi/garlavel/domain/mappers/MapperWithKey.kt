package mobi.garlavel.domain.mappers

/**
 * Like Mapper, but mapping back needs a key, e.g. the id of the feed the stored rows belong to.
 * Null maps to null.
 */
interface MapperWithKey<ENTITY, DOMAIN, KEY> {
    fun map(from: ENTITY?): DOMAIN?

    fun mapBack(from: DOMAIN?, key: KEY): ENTITY?
}

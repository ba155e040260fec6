package mobi.garlavel.data.cache.orm

import mobi.garlavel.domain.mappers.MapperWithKey

/**
 * A cache of one kind of REST answer by key: [save] stores it through the mapper and [saver],
 * [fetch] reads it back through [fetcher] and the mapper. Both run on the calling thread.
 */
open class SimpleOrmRepository<ENTITY, DOMAIN>(
    private val rx2Mapper: MapperWithKey<ENTITY, DOMAIN, String>,
    private val saver: (ENTITY) -> Unit,
    private val fetcher: (String) -> ENTITY?
) {

    /**
     * Null when nothing is stored under [key].
     */
    open fun fetch(key: String): DOMAIN? = rx2Mapper.map(fetcher(key))

    /**
     * Nothing is stored when the mapper gives null.
     */
    open fun save(data: DOMAIN, key: String) {
        rx2Mapper.mapBack(data, key)?.let(saver)
    }
}

/*
 * Converts enum names to enum constants through a supplied EnumCreator and back through name. Null
 * or blank input, and any Throwable from the creator such as an unknown name, map to null instead
 * of failing.
 */
package mobi.garlavel.util.mapper

import mobi.garlavel.domain.mappers.Mapper

open class EnumMapper<T : Enum<T>>(private val enumCreator: EnumCreator<T>) :
    Mapper<String?, T> {
    override fun map(src: String?): T? {
        return if (src.isNullOrBlank()) {
            null
        } else {
            try {
                enumCreator.create(src!!)
            } catch (e: Throwable) {
                null
            }
        }
    }

    override fun mapBack(src: T?): String? {
        return src?.name
    }

    interface EnumCreator<T : Enum<T>> {
        fun create(enumName: String): T
    }
}

package lazyvalues

import common.LazyValue
import utils.lazyValue

/**
 * Creates values computed on their first read and kept afterwards.
 */
object LazyValues {
    @JvmStatic
    fun <T> create(initializer: () -> T): LazyValue<T> = lazyValue(initializer)
}

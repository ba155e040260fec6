package lazy

import common.LazyValue

/**
 * Makes [LazyValue]s: the initializer runs once, on the first read of the value, under a lock, and
 * its result is kept. Java passes the initializer as a lambda.
 */
object LazyFactory {

    @JvmStatic
    fun <T> create(initializer: () -> T): LazyValue<T> = SynchronizedLazyValue(initializer)

    private class SynchronizedLazyValue<T>(initializer: () -> T) : LazyValue<T>, Lazy<T> by lazy(initializer)
}

package mobi.garlavel.util.kotlin

/**
 * A lazy value without locking, for values read and first computed on one thread (the main
 * thread).
 */
fun <T> fastLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

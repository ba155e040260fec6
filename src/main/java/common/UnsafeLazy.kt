package common

/**
 * A lazy value without synchronization, for values read on one thread only (the main thread).
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

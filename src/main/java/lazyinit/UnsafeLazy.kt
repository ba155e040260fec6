package lazyinit

/**
 * Lazy value for main-thread owners: built on first read, without synchronization, so the
 * initializer may read state that is set up only later in the owner's lifecycle.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

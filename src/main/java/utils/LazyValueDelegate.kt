package utils

import common.LazyValue

/**
 * Creates a [LazyValue] that runs [initializer] once, on the first access from any thread.
 */
fun <T> lazyValue(initializer: () -> T): LazyValue<T> = SynchronizedLazyValue(lazy(initializer))

private class SynchronizedLazyValue<out T>(delegate: Lazy<T>) : LazyValue<T>, Lazy<T> by delegate

/**
 * The value, computed on the first call: the Kotlin form of Java's getValue().
 */
fun <T> LazyValue<T>.getValue(): T = value

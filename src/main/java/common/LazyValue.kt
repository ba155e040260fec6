package common

/**
 * A value computed on first access and kept afterwards. It delegates properties (`by lazyValue`)
 * like any [Lazy], and Java reads it with getValue().
 */
interface LazyValue<out T> : Lazy<T>

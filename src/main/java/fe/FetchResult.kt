package fe

/**
 * The result of a fetch: the value fetched, or the error that stopped it, so an error can travel
 * down a stream as a value.
 */
class FetchResult<T> private constructor(val value: T?, val error: Throwable?) {

    constructor(value: T) : this(value, null)

    constructor(error: Throwable) : this(null, error)

    val isSuccess: Boolean
        get() = error == null
}

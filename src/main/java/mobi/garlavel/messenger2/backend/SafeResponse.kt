package mobi.garlavel.messenger2.backend

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The answer of a chat request that never ends its stream with onError: either the data or the
 * exception of the failed request.
 */
class SafeResponse<T> private constructor(
    val data: T?,
    val exception: Throwable?,
    private val successful: Boolean
) {

    constructor(data: T) : this(data, null, true)

    constructor(exception: Throwable?) : this(null, exception, false)

    fun isSuccessful(): Boolean = successful

    override fun toString(): String =
        if (successful) "SafeResponse(data=$data)" else "SafeResponse(exception=$exception)"
}

/**
 * The data of a successful response; throws IllegalStateException for a failed one.
 */
val <T> SafeResponse<T>.requireData: T
    get() {
        check(isSuccessful()) { "No data in a failed response: $exception" }
        @Suppress("UNCHECKED_CAST")
        return data as T
    }

/**
 * The exception of a failed response; throws IllegalStateException for a successful one.
 */
val <T> SafeResponse<T>.requireException: Throwable
    get() {
        check(!isSuccessful()) { "No exception in a successful response" }
        return exception ?: IllegalStateException("The request failed")
    }

/**
 * Successful responses go to [onNext] with their data; failed ones are dropped.
 */
fun <T> Observable<SafeResponse<T>>.safeResponseSubscribe(
    onNext: (T) -> Unit
): Disposable = safeResponseSubscribe(onNext, {})

/**
 * Successful responses go to [onNext] with their data, failed ones to [onError] with their
 * exception. An error of the stream itself also goes to [onError].
 */
fun <T> Observable<SafeResponse<T>>.safeResponseSubscribe(
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = subscribe(
    { response ->
        if (response.isSuccessful()) {
            onNext(response.requireData)
        } else {
            onError(response.requireException)
        }
    },
    { error -> onError(error) }
)

package assertions

import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Soft assertions: a failed check never throws. It becomes an AssertionError handed to the handler
 * set with setHandler (the Application logs it as a soft assertion), and is only logged while no
 * handler is set. Plain errors and warnings are logged to Timber under the tag "Assertions".
 */
object Assertions {

    private const val TAG = "Assertions"

    @Volatile
    private var handler: ((AssertionError) -> Unit)? = null

    /**
     * Replaces any earlier handler.
     */
    @JvmStatic
    fun setHandler(handler: (AssertionError) -> Unit) {
        this.handler = handler
    }

    @JvmStatic
    fun fail(message: String?) {
        dispatch(AssertionError(message))
    }

    /**
     * An AssertionError goes through as it is; any other throwable becomes its cause.
     */
    @JvmStatic
    fun fail(throwable: Throwable) {
        dispatch(throwable as? AssertionError ?: AssertionError(throwable.message, throwable))
    }

    @JvmStatic
    fun failWithMessage(message: String?) {
        fail(message)
    }

    @JvmStatic
    fun failWithError(message: String, throwable: Throwable) {
        dispatch(AssertionError(message, throwable))
    }

    @JvmStatic
    fun failWithCause(message: String, cause: Throwable) {
        failWithError(message, cause)
    }

    @JvmStatic
    fun report(message: String) {
        fail(message)
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        fail(throwable)
    }

    @JvmStatic
    fun reportError(throwable: Throwable) {
        fail(throwable)
    }

    @JvmStatic
    fun reportFailure(message: String) {
        fail(message)
    }

    @JvmStatic
    fun assertTrue(message: String, condition: Boolean): Boolean {
        if (!condition) {
            fail(message)
        }
        return condition
    }

    @JvmStatic
    fun assertFalse(message: String, condition: Boolean): Boolean = assertTrue(message, !condition)

    @JvmStatic
    fun assertNotNull(message: String, value: Any?): Boolean = assertTrue(message, value != null)

    @JvmStatic
    fun warn(message: String) {
        Timber.tag(TAG).w(message)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.tag(TAG).e(throwable)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
        Timber.tag(TAG).e(throwable, message)
    }

    /**
     * Disposes a subscription that may be missing or already disposed.
     */
    @JvmStatic
    fun disposeSafely(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    private fun dispatch(error: AssertionError) {
        val current = handler
        if (current != null) {
            current(error)
        } else {
            Timber.tag(TAG).e(error)
        }
    }
}

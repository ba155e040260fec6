package logging

import timber.log.Timber

/**
 * The app's logger and hard-assertion facade. Messages go to Timber under the tag "AppLogger";
 * failed checks become an AssertionError that is handed to the handler set with setHandler (the
 * Application routes it to crash reporting), and are only logged while no handler is set.
 */
object AppLogger {

    private const val TAG = "AppLogger"

    @Volatile
    private var handler: ((AssertionError) -> Unit)? = null

    @Volatile
    private var initialized = false

    /**
     * Replaces any earlier handler.
     */
    @JvmStatic
    fun setHandler(handler: (AssertionError) -> Unit) {
        this.handler = handler
    }

    /**
     * Idempotent: only the first call logs.
     */
    @JvmStatic
    fun initialize() {
        if (!initialized) {
            initialized = true
            Timber.tag(TAG).d("Logger initialized")
        }
    }

    @JvmStatic
    fun log(message: String) {
        Timber.tag(TAG).i(message)
    }

    @JvmStatic
    fun logMessage(message: String) {
        log(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.tag(TAG).d(message)
    }

    @JvmStatic
    fun warn(message: String) {
        Timber.tag(TAG).w(message)
    }

    @JvmStatic
    fun logWarning(message: String) {
        warn(message)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.tag(TAG).e(message)
    }

    @JvmStatic
    fun logError(message: String) {
        error(message)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
        Timber.tag(TAG).e(throwable, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.tag(TAG).e(throwable)
    }

    /**
     * Logs the name of the method that called it.
     */
    @JvmStatic
    fun trace() {
        val caller = Throwable().stackTrace.firstOrNull { it.className != AppLogger::class.java.name }
        if (caller != null) {
            Timber.tag(TAG).v("%s.%s", caller.className, caller.methodName)
        }
    }

    /**
     * Warns when the condition holds. Returns true when it does not, that is when the check passed.
     */
    @JvmStatic
    fun warnIf(message: String, condition: Boolean): Boolean {
        if (condition) {
            warn(message)
        }
        return !condition
    }

    @JvmStatic
    fun fail(message: String) {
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
    fun assertTrue(message: String, condition: Boolean): Boolean {
        if (!condition) {
            fail(message)
        }
        return condition
    }

    @JvmStatic
    fun assertNotNull(message: String, value: Any?): Boolean = assertTrue(message, value != null)

    /**
     * Reports when the condition holds.
     */
    @JvmStatic
    fun reportIf(message: String, condition: Boolean): Boolean {
        if (condition) {
            fail(message)
        }
        return condition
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

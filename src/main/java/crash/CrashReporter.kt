package crash

import timber.log.Timber

/**
 * Breadcrumb and non-fatal error reporting. Every line goes to Timber, whose planted trees carry
 * it to the crash reporting service and the debug logs. A Tagged reporter prefixes its tag.
 */
object CrashReporter {

    private const val TAG = "CrashReporter"

    /**
     * Exceptions kept by saveException until the next sendReport, with the key they were saved
     * under.
     */
    private val savedExceptions = mutableListOf<Pair<String, Throwable>>()

    /**
     * The untagged reporter, whose tag() gives a tagged one.
     */
    @JvmStatic
    val logger: Tagged = Tagged(TAG)

    @JvmStatic
    fun getInstance(): CrashReporter = this

    @JvmStatic
    fun tag(tag: String): Tagged = Tagged(tag)

    @JvmStatic
    fun getLogger(tag: String): Tagged = Tagged(tag)

    /**
     * A named channel of breadcrumbs; record writes one line to it.
     */
    @JvmStatic
    fun pipe(name: String): Tagged = Tagged(name)

    @JvmStatic
    fun log(message: String) {
        logger.log(message)
    }

    @JvmStatic
    fun log(throwable: Throwable, message: String) {
        logger.error(throwable, message)
    }

    /**
     * Keeps the exception until sendReport.
     */
    fun saveException(throwable: Throwable, key: String) {
        synchronized(savedExceptions) {
            savedExceptions.add(key to throwable)
        }
    }

    /**
     * Reports and forgets every saved exception, each with the optional message.
     */
    fun sendReport(message: String?) {
        val toSend = synchronized(savedExceptions) {
            val copy = savedExceptions.toList()
            savedExceptions.clear()
            copy
        }
        for ((key, throwable) in toSend) {
            Timber.tag(TAG).e(throwable, if (message != null) "$key: $message" else key)
        }
    }

    class Tagged internal constructor(private val tag: String) {

        fun tag(tag: String): Tagged = Tagged(tag)

        fun log(message: String) {
            Timber.tag(tag).i(message)
        }

        /**
         * The message is a format string for the args.
         */
        fun log(message: String, vararg args: Any?) {
            Timber.tag(tag).i(message, *args)
        }

        fun record(message: String) {
            log(message)
        }

        fun report(message: String) {
            Timber.tag(tag).e(message)
        }

        fun warn(message: String) {
            Timber.tag(tag).w(message)
        }

        fun warning(throwable: Throwable, message: String) {
            Timber.tag(tag).w(throwable, message)
        }

        fun error(throwable: Throwable, message: String) {
            Timber.tag(tag).e(throwable, message)
        }
    }
}

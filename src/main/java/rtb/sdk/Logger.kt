package rtb.sdk

import android.util.Log

@Suppress("TooManyFunctions")
internal object Logger {
    private const val MAX_CHARS_PER_MESSAGE = 4000
    private const val LOG_TAG = "RTBSdk"

    /**
     * ASSERT is the highest priority, so by default only ASSERT passes this check unless the
     * system log setting for LOG_TAG allows a lower level.
     */
    var logLevel: Int = Log.ASSERT

    fun isLoggable(level: Int): Boolean = Log.isLoggable(LOG_TAG, level) ||
            Log.isLoggable(LOG_TAG, level) || logLevel <= level

    /*
     * Log the given message.
     * If the message is longer than 4000 chars (the logcat limit), it will
     * be logged by chunks.
     *
     * @param message The message to be logged
     */
    fun printLog(level: Int, message: String) {
        var logMessage = message
        // split message into chunks.
        while (logMessage.length > MAX_CHARS_PER_MESSAGE) {
            // End the chunk at the last line break at or before MAX_CHARS_PER_MESSAGE, if there is one
            val chunkSize = logMessage.lastIndexOf("\n", MAX_CHARS_PER_MESSAGE, false)
                    .takeIf { it > 0 } ?: MAX_CHARS_PER_MESSAGE
            val sub = logMessage.substring(0, chunkSize)
            Log.println(level, LOG_TAG, sub)
            // trim drops the newline that now starts the rest, along with any other leading or
            // trailing whitespace.
            logMessage = logMessage.substring(chunkSize).trim()
        }
        Log.println(level, LOG_TAG, logMessage)
    }

    fun formatMessage(provider: LogTagProvider, message: String): String = "${provider.getTag()}: $message"

    /*
     * This function logs the message and the whole StackTrace for the Throwable passed.
     */
    fun logError(level: Int, message: String, throwable: Throwable) {
        // The stack trace goes into the same string as the message, so long traces are split by
        // printLog's chunking.
        printLog(
            level, message + """
                
                ${Log.getStackTraceString(throwable)}
                """.trimIndent()
        )
    }
}

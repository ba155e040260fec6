package logging

import crash.CrashReporter

/**
 * Reports a problem that is handled but should not happen, as a non-fatal crash report.
 */
object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(message: String) {
        CrashReporter.tag(TAG).report(message)
    }
}

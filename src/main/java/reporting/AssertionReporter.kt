package reporting

import crash.CrashReporter

/**
 * Sends a failed assertion on as a non-fatal report, after the application has logged it.
 */
object AssertionReporter {

    private const val KEY = "assertion"

    @JvmStatic
    fun report(error: AssertionError) {
        CrashReporter.saveException(error, KEY)
        CrashReporter.sendReport(error.message)
    }
}

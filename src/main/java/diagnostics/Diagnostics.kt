package diagnostics

import crash.CrashReporter

/**
 * Sends the exception to crash reporting as a non-fatal.
 */
fun Throwable.logException() {
    CrashReporter.log(this, message ?: javaClass.name)
}

/**
 * Sends the text to crash reporting as a warning.
 */
fun String.reportWarning() {
    CrashReporter.tag("Warning").warn(this)
}

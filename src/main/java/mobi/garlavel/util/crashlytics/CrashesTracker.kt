package mobi.garlavel.util.crashlytics

/**
 * A crash reporting service: log lines, caught exceptions, custom keys and the user id that go
 * with a crash report.
 */
interface CrashesTracker {

    fun log(message: String)

    fun logException(throwable: Throwable)

    fun setCustomParam(key: String, value: String?)

    fun setEnabled(isEnabled: Boolean)

    fun setUserIdentifier(uid: String)
}

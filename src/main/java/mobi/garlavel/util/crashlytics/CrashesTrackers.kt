package mobi.garlavel.util.crashlytics

/**
 * The app's crash reporting: every call goes to each crash tracker (Crashlytics), so callers
 * need not know which trackers there are.
 */
object CrashesTrackers : CrashesTracker {

    private val trackers: List<CrashesTracker> = listOf(CrashlyticsCrashesTracker())

    override fun log(message: String) {
        trackers.forEach { it.log(message) }
    }

    override fun logException(throwable: Throwable) {
        trackers.forEach { it.logException(throwable) }
    }

    override fun setCustomParam(key: String, value: String?) {
        trackers.forEach { it.setCustomParam(key, value) }
    }

    override fun setEnabled(isEnabled: Boolean) {
        trackers.forEach { it.setEnabled(isEnabled) }
    }

    override fun setUserIdentifier(uid: String) {
        trackers.forEach { it.setUserIdentifier(uid) }
    }
}

/*
 * Forwards crash logs, exceptions, custom keys, the user id and the collection switch to Firebase
 * Crashlytics, whose instance is fetched only on first use.
 */
package mobi.garlavel.util.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsCrashesTracker : CrashesTracker {

    /**
     * Wrapping getInstance in lazy defers Firebase access until the first call on this tracker.
     */
    private val firebaseLazy = lazy { FirebaseCrashlytics.getInstance() }
    private val crashlytics: FirebaseCrashlytics by firebaseLazy

    override fun log(message: String) {
        try {
            crashlytics.log(message)
        } catch (e: Throwable) {
        }
    }

    override fun logException(throwable: Throwable) {
        try {
            crashlytics.recordException(throwable)
        } catch (e: Throwable) {
        }
    }

    /**
     * A null value is stored as an empty string; unlike log, logException and setUserIdentifier,
     * this call and setEnabled do not catch errors.
     */
    override fun setCustomParam(key: String, value: String?) {
        crashlytics.setCustomKey(key, value ?: "")
    }

    override fun setEnabled(isEnabled: Boolean) {
        crashlytics.setCrashlyticsCollectionEnabled(isEnabled)
    }

    override fun setUserIdentifier(uid: String) {
        try {
            crashlytics.setUserId(uid)
        } catch (e: Throwable) {
        }
    }
}

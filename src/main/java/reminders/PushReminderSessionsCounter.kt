package reminders

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * Counts the app's sessions while the push reminder experiment is on, so the reminder popup can
 * be shown after a number of them.
 */
@Singleton
class PushReminderSessionsCounter @Inject constructor(
    private val prefs: Prefs
) {

    val count: Int
        get() = prefs.getInt(KEY_SESSIONS, 0)

    @Synchronized
    fun increment() {
        prefs.putInt(KEY_SESSIONS, count + 1)
    }

    fun reset() {
        prefs.putInt(KEY_SESSIONS, 0)
    }

    private companion object {
        const val KEY_SESSIONS = "mobi.garlavel.app.Prefs.PUSH_REMINDER_SESSIONS"
    }
}

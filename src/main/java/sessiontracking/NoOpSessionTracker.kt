package sessiontracking

import app.analytics.SessionTracker

/**
 * The session tracker used while session tracking is off: every event goes under the one session
 * 0, and rotating does nothing.
 */
class NoOpSessionTracker : SessionTracker {

    override fun getSessionId(): Long = 0L

    override fun rotate() {}
}

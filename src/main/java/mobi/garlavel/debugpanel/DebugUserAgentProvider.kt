package mobi.garlavel.debugpanel

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.helpers.UserAgentProvider

class DebugUserAgentProvider(
        prefs: Prefs,
        delegate: UserAgentProvider
) : UserAgentProvider {

    private val prefs: Prefs = prefs

    // The setter only stores the value in prefs; the returned value is read once on creation
    override var userAgent: String = prefs.getString("mobi.garlavel.app.Prefs.PREF_DEBUG_USER_AGENT", null) ?: delegate.userAgent
        set(value) {
            prefs.putStringImmediately("mobi.garlavel.app.Prefs.PREF_DEBUG_USER_AGENT", value)
        }

    /**
     * Only the stored value is removed; userAgent keeps what it read at creation, so the
     * delegate's value returns only when a new instance is created.
     */
    fun resetUserAgent() {
        prefs.removeImmediately(listOf("mobi.garlavel.app.Prefs.PREF_DEBUG_USER_AGENT"))
    }
}

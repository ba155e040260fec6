/*
 * Sends events and user properties to FirebaseAnalytics. Before logging, it checks that the event
 * name and every parameter key use only letters, digits or underscores. setup must run before any
 * other method, because they read the lateinit field.
 */
package mobi.garlavel.analytics.answers

import android.app.Application
import co.`milavia`.bricks.Assert
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsImpl : Analytics {
    private lateinit var analytics: FirebaseAnalytics

    companion object {
        val VALID_CHAR_PREDICATE: (Char) -> Boolean = { char -> char.isLetterOrDigit() || char == '_' }
    }

    private fun Event.validate() {
        fun String.isValidName() = all(VALID_CHAR_PREDICATE)
        if (!name.isValidName()) {
            Assert.fail("Invalid event name=`$name`")
        }
        // Each invalid key triggers its own failure, so one event can report several.
        params.keySet().forEach {
            if (!it.isValidName()) {
                Assert.fail("Invalid parameter name=`$it`")
            }
        }
    }

    override fun setUserProperty(key: String, value: String) {
        analytics.setUserProperty(key, value)
    }

    override fun setup(application: Application) {
        analytics = FirebaseAnalytics.getInstance(application)
        analytics.setAnalyticsCollectionEnabled(true)
    }

    override fun log(event: Event) {
        event.validate()
        // Whether an event that failed its check is still sent depends on whether Assert.fail
        // returns.
        analytics.logEvent(event.name, event.params)
    }
}

/*
 * Keeps values in memory for the current UI session, keyed by string. All of them are cleared
 * whenever onSessionExpired is called.
 */
package mobi.garlavel.terms.model

import androidx.collection.ArrayMap
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.session.UISessionDataManager

@Singleton
class UserUISessionStorage @Inject constructor() : UISessionDataManager {

    private val sessionData: MutableMap<String, Any> = ArrayMap<String, Any>()

    fun <T : Any> get(key: String, default: T): T {
        return if (has(key)) {
            // The cast is unchecked, so a value stored with a different type fails at the caller,
            // not here.
            sessionData.getValue(key) as T
        } else default
    }

    fun <T : Any> put(key: String, value: T) {
        // Overwrites any earlier value under the same key.
        sessionData[key] = value
    }

    fun has(key: String): Boolean {
        return sessionData.containsKey(key)
    }

    override fun onSessionExpired(isFromAuth: Boolean) {
        sessionData.clear()
    }

    companion object {
        const val PRIVACY_SHOWN = "privacy.shown"
        const val INTRO_SHOWN = "intro.shown"
        const val CLASSIFY_SHOWN = "classify.shown"
    }
}

package mobi.garlavel.push.register

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * Keeps the push token the provider gave last and the one the server accepted last.
 */
@Singleton
class PushTokenStorage @Inject constructor(
    private val prefs: Prefs
) {

    /**
     * The token received last, or null when none was received yet.
     */
    fun getPushToken(): String? = prefs.getString(KEY_PUSH_TOKEN, null)

    fun isFromFcm(): Boolean = prefs.getBoolean(KEY_PUSH_TOKEN_FROM_FCM, false)

    fun setReceivePushToken(token: String, fromFcm: Boolean) {
        prefs.putString(KEY_PUSH_TOKEN, token)
        prefs.putBoolean(KEY_PUSH_TOKEN_FROM_FCM, fromFcm)
    }

    fun getSentPushToken(): String? = prefs.getString(KEY_SENT_PUSH_TOKEN, null)

    fun setSentPushToken(token: String?) {
        prefs.putString(KEY_SENT_PUSH_TOKEN, token)
    }

    private companion object {
        const val KEY_PUSH_TOKEN = "pref.push.token"
        const val KEY_PUSH_TOKEN_FROM_FCM = "pref.push.token_from_fcm"
        const val KEY_SENT_PUSH_TOKEN = "pref.push.sent_token"
    }
}

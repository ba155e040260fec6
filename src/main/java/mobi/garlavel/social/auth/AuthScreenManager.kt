package mobi.garlavel.social.auth

import android.app.Activity

import javax.inject.Inject

/**
 * Opens the sign-in screen for an action that needs a signed-in user; the reason tells the auth
 * screen (and its analytics) which action asked.
 */
class AuthScreenManager @Inject constructor() {
    fun showAuthScreen(activity: Activity, reason: String) {
        activity.startActivity(AuthActivity.createAuthIntent(activity, reason))
    }
}

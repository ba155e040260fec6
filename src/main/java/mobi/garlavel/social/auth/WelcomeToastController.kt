package mobi.garlavel.social.auth

import android.app.Application
import android.widget.Toast
import mobi.garlavel.R

/**
 * Greets a user who has just signed in with a short toast. One instance lives for the whole
 * application (AppModule keeps it a singleton).
 */
class WelcomeToastController(private val application: Application) {

    fun showWelcomeToast(nick: String?) {
        val text = if (nick.isNullOrEmpty()) {
            application.getString(R.string.welcome_toast_text)
        } else {
            application.getString(R.string.welcome_toast_text_nick, nick)
        }
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
    }
}

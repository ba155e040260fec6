package mobi.garlavel.social.auth

import android.app.Application

/**
 * The controller of the welcome toast, one for the application (AppModule provides it).
 */
class WelcomeToastController(private val application: Application)

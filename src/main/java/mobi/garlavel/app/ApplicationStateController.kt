package mobi.garlavel.app

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Knows whether the app is in the foreground. ApplicationController reports the transitions; the
 * state goes out with requests and analytics as an int.
 */
@Singleton
class ApplicationStateController @Inject constructor() {

    @Volatile
    private var visible = false

    fun onAppVisible() {
        visible = true
    }

    fun onAppInvisible() {
        visible = false
    }

    /**
     * STATE_FOREGROUND while the app is visible, STATE_BACKGROUND otherwise (also before it was
     * first shown).
     */
    fun getApplicationState(): Int = if (visible) STATE_FOREGROUND else STATE_BACKGROUND

    companion object {
        const val STATE_BACKGROUND = 0
        const val STATE_FOREGROUND = 1
    }
}

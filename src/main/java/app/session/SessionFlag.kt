/*
 * Flag starts true, hide() clears it, and onAuthorized sets it true again.
 */
package app.session

import auth.AuthListener

class SessionFlag : AuthListener {

    private var showed: Boolean = true

    override fun onAuthorized(isFromAuth: Boolean) {
        showed = true
    }

    fun isShown(): Boolean = showed
    fun hide() { showed = false }
}

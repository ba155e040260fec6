package mobi.garlavel.app.session

import javax.inject.Singleton

@Singleton
interface UISessionDataManager {
    /**
     * Both callbacks default to no-ops, so implementers override only what they need.
     */
    fun onSessionValidated(isFromAuth: Boolean) {
        //override if need
    }

    fun onSessionExpired(isFromAuth: Boolean) {
        //override if need
    }
}

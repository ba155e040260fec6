package mobi.garlavel.terms.model

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.session.UISessionDataManager

/**
 * What the user was already shown in this UI session; forgotten when the session ends, so it is
 * shown again in the next one.
 */
@Singleton
class UserUISessionDataManager @Inject constructor() : UISessionDataManager {

    @Volatile
    var isForceUpdatePopupShown: Boolean = false

    override fun onSessionExpired(isFromAuth: Boolean) {
        isForceUpdatePopupShown = false
    }
}

package mobi.garlavel.forceupdate

import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs

/**
 * Whether the force-update popup may still be shown: it is shown until the user answers it, and
 * again after the app was updated.
 */
class ForceUpdatePopupPrefsRepository @Inject constructor(private val prefs: Prefs) {

    var isShouldShowPopup: Boolean
        get() = prefs.getBoolean(Prefs.SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY, true)
        set(value) = prefs.putBoolean(Prefs.SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY, value)
}

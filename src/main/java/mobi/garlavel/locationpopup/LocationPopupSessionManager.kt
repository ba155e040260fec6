package mobi.garlavel.locationpopup

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the location permission popup did in this app session: shown at most once as viewed, and
 * not shown again once closed.
 */
@Singleton
class LocationPopupSessionManager @Inject constructor() {

    private var popupShowed = false
    private var popupClosed = false

    val isNeedShowPopup: Boolean
        get() = !popupClosed

    fun isPopupAlreadyShowed(): Boolean = popupShowed

    fun setPopupShowed() {
        popupShowed = true
    }

    fun setPopupClosed() {
        popupClosed = true
    }
}

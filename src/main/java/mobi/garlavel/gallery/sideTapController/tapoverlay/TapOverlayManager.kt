package mobi.garlavel.gallery.sideTapController.tapoverlay

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * The debug overlay of the tap zones: while it is on, the side tap areas and the click
 * interceptors of the gallery are tinted so they can be seen. Switched in the debug panel and
 * kept in the prefs.
 */
@Singleton
class TapOverlayManager @Inject constructor(private val prefs: Prefs) {

    val isTapOverlayEnabled: Boolean
        get() = prefs.getBoolean(Prefs.PREF_TAP_OVERLAY_ENABLED, false)

    fun changeTapOverlayState(isEnabled: Boolean) {
        prefs.putBoolean(Prefs.PREF_TAP_OVERLAY_ENABLED, isEnabled)
    }
}

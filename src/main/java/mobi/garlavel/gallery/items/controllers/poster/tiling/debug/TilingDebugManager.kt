package mobi.garlavel.gallery.items.controllers.poster.tiling.debug

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.prefs.Prefs

/**
 * Whether the tiled posters draw their debug overlay (switched in the debug panel), kept in prefs.
 */
@Singleton
class TilingDebugManager @Inject constructor(private val prefs: Prefs) {

    var isDebugOverlayEnabled: Boolean
        get() = prefs.getBoolean(KEY_DEBUG_OVERLAY_ENABLED, false)
        set(value) {
            prefs.putBoolean(KEY_DEBUG_OVERLAY_ENABLED, value)
        }

    private companion object {
        const val KEY_DEBUG_OVERLAY_ENABLED = "prefs.debug_panel.tiling_debug_overlay_enabled"
    }
}

/*
 * Stores one debug-panel on/off flag in Prefs under a fixed key; the setter writes it and the
 * getter reads it back, returning true until something is saved.
 */
package mobi.garlavel.debugpanel

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.app.prefs.Prefs

@Singleton
class InstantProductParamsController @Inject constructor(private val prefs: Prefs) {
    fun isInstantProductParamsUpdateEnable(): Boolean =
        prefs.getBoolean("prefs.debug_panel.instant_product_params_update_enabled", true)

    fun setInstantProductParamsUpdateEnable(isEnable: Boolean) {
        prefs.putBoolean("prefs.debug_panel.instant_product_params_update_enabled", isEnable)
    }
}

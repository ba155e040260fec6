/*
 * Gates debug-panel features; the panel flag is hard-wired to false, so both checks return false.
 */
package mobi.garlavel.debugpanel

import javax.inject.Inject
import javax.inject.Singleton

import mobi.garlavel.debugpanel.ads.DebugMopubManager

@Singleton
class DebugPanelCriterion @Inject constructor(
    private val debugMopubManager: DebugMopubManager
) {

    fun isDebugPanelEnabled(): Boolean = false

    /**
     * Short-circuits, so debugMopubManager is never read while the panel flag is false.
     */
    fun isAdIdsOverrideEnable(): Boolean = isDebugPanelEnabled() && debugMopubManager.isAdIdsOverrideEnable
}

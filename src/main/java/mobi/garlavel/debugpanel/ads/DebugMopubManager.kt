package mobi.garlavel.debugpanel.ads

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Ad overrides chosen in the debug panel for this process: whether the ads panel is switched off
 * and whether the chosen test ad ids replace the real ones.
 */
@Singleton
open class DebugMopubManager @Inject constructor() {

    var isAdsPanelDisabled: Boolean = false

    var isAdIdsOverrideEnable: Boolean = false
}

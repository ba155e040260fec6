package mobi.garlavel.debugpanel.view

import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * A module of the ads debug panel: its values are written only when the panel saves them.
 */
abstract class GarlaVelDebugModule : DebugModuleAdapter() {

    open fun save() {
    }
}

package app.debugpanel

import io.palaima.debugdrawer.base.DebugModule

/**
 * Gives the debug panel screen the items (debug drawer modules) it shows.
 */
interface DebugItemsProvider {

    val items: List<DebugModule>
}

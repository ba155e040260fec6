/*
 * Adds a debug-drawer switch bound to the tiling debug overlay flag on TilingDebugManager.
 * onCreateView wraps the inflated layout in a view holder. onStart copies the flag into the switch
 * and attaches a listener that writes changes back, and onStop detaches it. Because viewHolder is
 * lateinit, onCreateView must come before onStart and onStop.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import io.palaima.debugdrawer.base.DebugModuleAdapter
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.gallery.items.controllers.poster.tiling.debug.TilingDebugManager

class TilingModule @Inject constructor(
    private val manager: TilingDebugManager
) : DebugModuleAdapter() {

    private lateinit var viewHolder: ViewHolder

    override fun onStart() {
        // The switch is set from the manager before the listener is attached, so the sync itself
        // writes nothing back.
        super.onStart()
        (viewHolder.containerView?.findViewById<View>(R.id.switchTilingDebug) as Switch).isChecked = manager.isDebugOverlayEnabled
        (viewHolder.containerView?.findViewById<View>(R.id.switchTilingDebug) as Switch).setOnCheckedChangeListener { _, isChecked ->
            manager.isDebugOverlayEnabled = isChecked
        }
    }

    /**
     * Clearing the listener stops switch changes from reaching the manager while the drawer is
     * stopped.
     */
    override fun onStop() {
        (viewHolder.containerView?.findViewById<View>(R.id.switchTilingDebug) as Switch).setOnCheckedChangeListener(null)
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.dp_tiling_module, parent, false).also {
            viewHolder = NewBaseControllerViewHolder(it)
        }
    }
}

/*
 * Adds a debug-drawer switch that mirrors and toggles the tap overlay state held by
 * TapOverlayManager. onCreateView inflates the layout and creates a holder whose init copies the
 * current state into the switch and then forwards each later change to changeTapOverlayState.
 * onClosed unbinds and drops the holder, and its !! means it must follow onCreateView.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.gallery.sideTapController.tapoverlay.TapOverlayManager

class TapOverlayModule(private val tapOverlayManager: TapOverlayManager) : DebugModuleAdapter() {

    private var viewHolder: TapOverlaySwitchHolder? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_tap_overlay_module, parent, false)
        viewHolder = TapOverlaySwitchHolder(view, tapOverlayManager)
        return view
    }

    override fun onClosed() {
        viewHolder!!.unbind()
        viewHolder = null
        super.onClosed()
    }

    private class TapOverlaySwitchHolder(view: View, tapOverlayManager: TapOverlayManager) : NewBaseControllerViewHolder(view) {

        init {
            val tapOverlaySwitch = containerView?.findViewById<View>(R.id.tap_overlay_switch) as Switch
            // The checked state is set before the listener is attached, so this initial sync does
            // not call back into the manager.
            tapOverlaySwitch.isChecked = tapOverlayManager.isTapOverlayEnabled
            tapOverlaySwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> onSwitchChecked(
                tapOverlayManager, buttonView, isChecked
            ) }
        }

        private fun onSwitchChecked(tapOverlayManager: TapOverlayManager, buttonView: CompoundButton, isChecked: Boolean) {
            tapOverlayManager.changeTapOverlayState(isChecked)
        }
    }
}

/*
 * Shows a debug panel row with one switch that controls whether the ads panel is disabled.
 * onCreateView inflates the row and builds a view holder, which starts the switch from the
 * manager's saved flag. Each toggle goes straight to the state controller, but the manager's flag
 * changes only when save copies the switch back. onClosed removes the row's listeners.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.debugpanel.ads.DebugMopubManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.view.settings.SettingsItemLayout

class AdsDisablePanelModule(
    private val debugMopubManager: DebugMopubManager,
    private val disableAdsPanelStateHolder: DisableAdsPanelStateController
) : GarlaVelDebugModule() {
    private class ViewHolderImpl(
        override val view: View,
        private val disableAdsPanelStateHolder: DisableAdsPanelStateController,
        private val debugMopubManager: DebugMopubManager
    ) : ViewHolder {
        companion object {
            private fun onSwitcherCheckedChanged(
                holder: ViewHolderImpl,
                button: CompoundButton,
                onCheck: Boolean
            ) {
                // Runs on every check change, so the controller sees each toggle at once, before
                // any save.
                holder.disableAdsPanelStateHolder.setDisableState(onCheck)
            }

            private fun onLayoutClicked(layout: SettingsItemLayout, view: View) {
                // Lets a tap anywhere on the row toggle the switch, not just a tap on the switch
                // itself.
                layout.changeSwitcherState()
            }
        }

        init {
            val layout = containerView?.findViewById<View>(R.id.disable_ads_panel_switcher) as SettingsItemLayout
            layout.setOnCheckedChangeListener { button, onCheck -> onSwitcherCheckedChanged(this, button, onCheck) }
            layout.setOnClickListener { layoutView -> onLayoutClicked(layout, layoutView) }
            // Sets the starting state after the listeners are attached.
            layout.setSwitcherState(debugMopubManager.isAdsPanelDisabled)
        }

        override fun unbind() {
            (containerView?.findViewById<View>(R.id.disable_ads_panel_switcher) as SettingsItemLayout).apply {
                setOnCheckedChangeListener(null)
                setOnClickListener(null)
            }
        }
    }

    /**
     * Assigned only in onCreateView, so calling onClosed or save before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewHolder: ViewHolderImpl

    override fun onClosed() {
        // Detaches the holder's listeners before the base close logic runs.
        viewHolder.unbind()
        super.onClosed()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        inflater.inflate(R.layout.ads_debug_panel_disable_layout, parent, false)
            .also { view ->
                viewHolder = ViewHolderImpl(view, disableAdsPanelStateHolder, debugMopubManager)
            }

    override fun save() {
        super.save()
        // Reads the switch at save time, so the last toggle is what gets stored.
        debugMopubManager.isAdsPanelDisabled = (viewHolder.containerView
            ?.findViewById<View>(R.id.disable_ads_panel_switcher) as SettingsItemLayout).switchState
    }
}

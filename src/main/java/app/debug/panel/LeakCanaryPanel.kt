/*
 * Panel for LeakCanaryManager; closing removes the switch's checked-change listener and drops the
 * switch before the base close.
 */
package app.debug.panel

import android.widget.Switch
import mobi.garlavel.app.leakcanary.LeakCanaryManager
import panelbase.BasePanel

class LeakCanaryPanel(private val leakCanaryManager: LeakCanaryManager) : BasePanel() {

    private var leakSwitch: Switch? = null

    override fun onClosed() {
        leakSwitch?.setOnCheckedChangeListener(null)
        leakSwitch = null
        super.onClosed()
    }
}

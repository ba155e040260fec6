/*
 * A single switch shows isLeakCanaryAllowed when the view is built and calls allowLeakCanary with
 * the new value on every toggle, with no save step; onClosed detaches the listener and drops the
 * switch.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import io.palaima.debugdrawer.base.DebugModuleAdapter
import mobi.garlavel.R
import mobi.garlavel.app.leakcanary.ILeakCanaryManager

/**
 * Allows or forbids the leak detection.
 */
class LeakCanaryModule(private val leakCanaryManager: ILeakCanaryManager) : DebugModuleAdapter() {

    private var leakSwitch: Switch? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_leak_canary_module, parent, false)
        leakSwitch = view.findViewById<Switch>(R.id.leak_canary_switch)!!.apply {
            isChecked = leakCanaryManager.isLeakCanaryAllowed()
            // Attached after isChecked is set, so building the view does not call allowLeakCanary.
            setOnCheckedChangeListener { _, isChecked -> leakCanaryManager.allowLeakCanary(isChecked) }
        }
        return view
    }

    override fun onClosed() {
        leakSwitch?.setOnCheckedChangeListener(null)
        leakSwitch = null
        super.onClosed()
    }
}
